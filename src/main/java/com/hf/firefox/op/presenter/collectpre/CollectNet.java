/*
 * Sends the authenticated requests behind the collection screens: GETs for the product and article
 * lists, and a POST for a single product or article. Each method adds a bearer token, lets
 * CallBackProxy unwrap the project's ApiResults envelope, and reports through a listener that
 * CollectPresenter supplies. Results therefore arrive later through callbacks, not as return
 * values.
 */
package com.hf.firefox.op.presenter.collectpre;

import android.content.Context;

import com.hf.firefox.op.bean.ArticleListBean;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class CollectNet {

    /**
     * Its only use is building each CustomCallBack2.
     */
    private final Context context;

    public CollectNet(Context context) {
        this.context = context;
    }
    /**
     * GETs with the given parameters. An answer with zero items goes to noData and one or more go
     * to getProductSuccess, so the listener never receives an empty list.
     */
    public void getMyProduct(HttpParams httpParams, final CollectProductListener listener){
        // The token is read from SPUtils on each call, so a token stored after this object was
        // built still applies. The trailing empty braces make an anonymous CallBackProxy subclass,
        // which keeps its generic arguments visible at run time.
        EasyHttp.get(ApiUrl.meproducts)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<ProductListBean>>, List<ProductListBean>>(new CustomCallBack2<List<ProductListBean>>(context) {
                    @Override
                    public void onPostSuccess(List<ProductListBean> data) {
                        if (data.size() > 0) {
                            listener.getProductSuccess(data);
                        } else {
                            listener.noData();
                        }
                    }
                }) {
                });
    }
    /**
     * POST whose String answer is ignored; success reaches the listener with no payload, and the
     * presenter supplies the item.
     */
    public void getSingleProduct(HttpParams httpParams, final SingleProductListener listener){
        EasyHttp.post(ApiUrl.setProductCollection)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String data) {
                        listener.setProductCollectionSuccess();
                    }
                }) {
                });
    }
    /**
     * Same flow as getMyProduct, but for articles: at least one item goes to getArticleSuccess and
     * zero items go to noData.
     */
    public void getMyArticle(HttpParams httpParams, final CollectArticleListener listener){
        EasyHttp.get(ApiUrl.mearticles)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<ArticleListBean>>, List<ArticleListBean>>(new CustomCallBack2<List<ArticleListBean>>(context) {
                    @Override
                    public void onPostSuccess(List<ArticleListBean> data) {
                        if (data.size() > 0) {
                            listener.getArticleSuccess(data);
                        } else {
                            listener.noData();
                        }
                    }
                }) {
                });
    }
    /**
     * POSTs to the unfavorite endpoint; the String answer is dropped and only success is
     * signalled.
     */
    public void getSingleArticle(HttpParams httpParams, final SingleArticleListener listener){
        EasyHttp.post(ApiUrl.unfavorite)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String data) {
                        listener.setArticleCollectionSuccess();
                    }
                }) {
                });
    }
}
