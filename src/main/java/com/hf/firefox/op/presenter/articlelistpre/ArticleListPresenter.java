/*
 * Connects the article screens to ArticleListNet: each public method reads request parameters from
 * the view, starts one network call and forwards the success result back to that view. The two
 * constructors set different views, so a presenter built with ArticleListView can only run
 * getArticleList, and one built with ArticleView can only run the other methods; the unused view
 * field stays null.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import android.content.Context;

import com.hf.firefox.op.bean.ArticleBean;
import com.hf.firefox.op.bean.ArticleListBean;
import com.hf.firefox.op.bean.CommonBean;

import java.util.List;

public class ArticleListPresenter {
    private ArticleListView articleListView;

    private final ArticleListNet articleListNet;
    private ArticleView articleView;

    public ArticleListPresenter(ArticleListView articleListView, Context context) {
        this.articleListView = articleListView;
        articleListNet = new ArticleListNet(context);
    }

    public ArticleListPresenter(ArticleView articleView, Context context) {
        this.articleView = articleView;
        articleListNet = new ArticleListNet(context);
    }

    /**
     * type is not sent to the server; it is handed back unchanged with the list or with the
     * no-data call.
     */
    public void getArticleList(final int type) {
        articleListNet.getArticleList(articleListView.getHttpParams(), new ArticleListListener() {
            @Override
            public void articleListSuccess(List<ArticleListBean> list) {
                articleListView.articleList(list, type);
            }

            @Override
            public void noData() {
                articleListView.noData(type);
            }
        });
    }

    /**
     * When common is false, the article and its comments are fetched as two independent requests,
     * and nothing here orders their callbacks; when it is true, only the comments are refreshed.
     */
    public void getArticleOrCommon(boolean common) {
        if (!common) {
            articleListNet.getArticle(articleView.getArticleHttpParams(), new ArticleListener() {
                @Override
                public void acticleSuccess(ArticleBean data) {
                    articleView.showArticle(data);
                }
            });
        }

        articleListNet.getCommon(articleView.getCommonHttpParams(), new CommonListener() {
            @Override
            public void commonSuccess(List<CommonBean> data) {
                articleView.showCommon(data);
            }
        });

    }

    /**
     * like selects the like or unlike endpoint inside ArticleListNet.
     */
    public void dianZan(boolean like) {
        articleListNet.dianZan(articleView.getlikeOrUnlikeHttpParams(), like, new ArticleLikeListener() {
            @Override
            public void articleLikeSuccess() {
               articleView.likeOrUnlikeSuccess();
            }
        });
    }
    public void collect(boolean collect){
        articleListNet.collect(articleView.getfavoriteOrUnfavoriteHttpParams(), collect, new ArticleFavoriteListener() {
            @Override
            public void articleFavoriteSuccess() {
                articleView.favoriteOrUnfavoriteSuccess();
            }
        });
    }
    public void submitCommon(){
        articleListNet.submitCommon(articleView.getSubmitCommonHttpParams(), new SubmitCommonListener() {
            @Override
            public void submitCommonSuccess(String message) {
                articleView.submitCommonSuccess(message);
            }
        });
    }
    /**
     * position is captured here and passed back on success, since the network reply carries no
     * identifying data.
     */
    public void commonDianZan(boolean like, final int position){
        articleListNet.commonDianZan(articleView.getCommonDianZanHttpParams(), like, new CommonLikeOrUnLikeListener() {

            @Override
            public void commonLikeOrUnLikeSuccess() {
                articleView.commonLikeOrUnLikeSuccess(position);
            }
        });
    }
}
