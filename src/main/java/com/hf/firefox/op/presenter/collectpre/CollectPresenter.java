/*
 * Sits between a collection screen and CollectNet. Each call pulls request parameters from the
 * view, starts the request, and turns the network callback into a view callback with the caller's
 * type or item attached. One instance serves either products or articles, depending on which
 * constructor built it.
 */
package com.hf.firefox.op.presenter.collectpre;

import android.content.Context;

import com.hf.firefox.op.bean.ArticleListBean;
import com.hf.firefox.op.bean.ProductListBean;

import java.util.List;

public class CollectPresenter {
    /**
     * Set only by the product constructor and null otherwise, so the product methods need an
     * instance built with a product view.
     */
    private CollectProductView collectProductView;
    /**
     * Set only by the article constructor; the article methods need it to be non-null.
     */
    private CollectArticleView collectArticleView;
    private final CollectNet collectNet;

    public CollectPresenter(CollectProductView collectProductView, Context context) {
        this.collectProductView = collectProductView;
        collectNet = new CollectNet(context);
    }

    public CollectPresenter(CollectArticleView collectArticleView, Context context) {
        this.collectArticleView = collectArticleView;
        collectNet = new CollectNet(context);
    }
    /**
     * The anonymous listener captures type and passes it back unchanged in both outcomes, e.g.
     * getMyProduct(2) ends in getProductSuccess(data, 2) or noData(2).
     */
    public void getMyProduct(final int type){
        collectNet.getMyProduct(collectProductView.getMyProductParams(), new CollectProductListener() {
            @Override
            public void getProductSuccess(List<ProductListBean> data) {
                collectProductView.getProductSuccess(data,type);
            }

            @Override
            public void noData() {
                collectProductView.noData(type);
            }
        });
    }
    /**
     * Parameters are pulled from the view when the call is made, not when the presenter is built.
     * The item is handed back unchanged with the answer, as type is above.
     */
    public void getSingleProduct(final ProductListBean item){
        collectNet.getSingleProduct(collectProductView.getSingleProductParams(), new SingleProductListener() {
            @Override
            public void setProductCollectionSuccess() {
                collectProductView.setProductCollectionSuccess(item);
            }
        });
    }
    /**
     * Mirrors getMyProduct for articles, passing type back through getArticleSuccess or noData.
     */
    public void getMyArticle(final int type){
        collectNet.getMyArticle(collectArticleView.getMyArticleParams(), new CollectArticleListener() {
            @Override
            public void getArticleSuccess(List<ArticleListBean> data) {
                collectArticleView.getArticleSuccess(data,type);
            }

            @Override
            public void noData() {
                collectArticleView.noData(type);
            }
        });
    }
    /**
     * The view learns which article succeeded only through the item captured here.
     */
    public void getSingleArticle(final ArticleListBean item){
        collectNet.getSingleArticle(collectArticleView.getSingleArticleParams(), new SingleArticleListener() {
            @Override
            public void setArticleCollectionSuccess() {
                collectArticleView.setArticleCollectionSuccess(item);
            }
        });
    }
}
