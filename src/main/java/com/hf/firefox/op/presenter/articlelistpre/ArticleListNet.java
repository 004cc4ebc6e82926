/*
 * Issues the article and comment requests with EasyHttp and reports results through small listener
 * interfaces. Every call attaches the caller's HttpParams and an Authorization Bearer header built
 * from SPUtils.getToken() at call time. Most calls parse replies as ApiResults through
 * CallBackProxy into a CustomCallBack2, so non-null unwrapped data reaches onPostSuccess.
 * submitCommon instead uses CustomCallBack on the raw String body. Listeners hear only about
 * success; failures stay with the callbacks' own toast and 401 logic.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hf.firefox.op.bean.ArticleBean;
import com.hf.firefox.op.bean.ArticleListBean;
import com.hf.firefox.op.bean.CommonBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class ArticleListNet {
    private final Context context;

    public ArticleListNet(Context context) {

        this.context = context;
    }

    public void getArticleList(HttpParams httpParams, final ArticleListListener articleListListener) {
        // The trailing {} creates an anonymous CallBackProxy subclass, which records the
        // ApiResults<List<ArticleListBean>> type arguments in its generic superclass, where
        // reflection can read them for parsing.
        EasyHttp.get(ApiUrl.articles).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<ArticleListBean>>, List<ArticleListBean>>(
                        new CustomCallBack2<List<ArticleListBean>>(context) {
                            @Override
                            public void onPostSuccess(List<ArticleListBean> data) {
                                // data is non-null here because CustomCallBack2 drops null
                                // results; an empty list goes to noData instead of
                                // articleListSuccess.
                                if (data.size() != 0) {
                                    articleListListener.articleListSuccess(data);
                                } else {
                                    articleListListener.noData();
                                }

                            }
                        }
                ) {
                });
    }

    public void getArticle(HttpParams httpParams, final ArticleListener articleListener) {
        // Fetches one article's detail; a null detail is ignored.
        EasyHttp.get(ApiUrl.articshow).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<ArticleBean>, ArticleBean>(
                        new CustomCallBack2<ArticleBean>(context) {
                            @Override
                            public void onPostSuccess(ArticleBean data) {
                                if (data != null)
                                    articleListener.acticleSuccess(data);
                            }
                        }
                ) {
                });
    }

    public void getCommon(HttpParams httpParams, final CommonListener commonListener) {
        // Reads comments with GET; submitCommon posts to the same ApiUrl.comments endpoint.
        EasyHttp.get(ApiUrl.comments).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<CommonBean>>, List<CommonBean>>(
                        new CustomCallBack2<List<CommonBean>>(context) {
                            @Override
                            public void onPostSuccess(List<CommonBean> data) {
                                if (data != null)
                                    commonListener.commonSuccess(data);
                            }
                        }
                ) {
                });
    }

    public void dianZan(HttpParams httpParams, boolean like, final ArticleLikeListener articleLikeListener) {
        // When like is true the request posts to ApiUrl.like, otherwise to ApiUrl.unlike; the
        // reply body is ignored and only success is reported.
        EasyHttp.post(like ? ApiUrl.like : ApiUrl.unlike).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(
                        new CustomCallBack2<String>(context) {
                            @Override
                            public void onPostSuccess(String data) {

                                articleLikeListener.articleLikeSuccess();
                            }
                        }
                ) {
                });
    }

    public void collect(HttpParams httpParams, boolean collect, final ArticleFavoriteListener articleFavoriteListener) {
        // When collect is true the request posts to ApiUrl.favorite, otherwise to
        // ApiUrl.unfavorite; only success is reported.
        EasyHttp.post(collect ? ApiUrl.favorite : ApiUrl.unfavorite).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(
                        new CustomCallBack2<String>(context) {
                            @Override
                            public void onPostSuccess(String data) {
                                articleFavoriteListener.articleFavoriteSuccess();
                            }
                        }
                ) {
                });
    }

    public void submitCommon(HttpParams httpParams, final SubmitCommonListener submitCommonListener) {
        // Uses CustomCallBack without a proxy, so the raw String body is checked there for
        // status_code 200 before onPostSuccess runs.
        EasyHttp.post(ApiUrl.comments).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CustomCallBack<String>(context) {
                    @Override
                    public void onPostSuccess(String data) {
                        // The message is parsed again from the same body; for example
                        // {"status_code":200,"message":"ok"} reports "ok", while a 200 reply whose
                        // message fails PhoneUtils.checkIsNotNull reports nothing.
                        JSONObject jsonObject = JSON.parseObject(data);
                        String message = jsonObject.getString("message");
                        if (PhoneUtils.checkIsNotNull(message)) {
                            submitCommonListener.submitCommonSuccess(message);
                        }
                    }
                });
    }

    public void commonDianZan(HttpParams httpParams, boolean like, final CommonLikeOrUnLikeListener commonLikeOrUnLikeListener) {
        EasyHttp.post(like ? ApiUrl.commentsunlike : ApiUrl.commentslike).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(
                        new CustomCallBack2<String>(context) {
                            @Override
                            public void onPostSuccess(String data) {
                                // No reply data is passed on; ArticleListPresenter supplies the
                                // comment position itself.
                                commonLikeOrUnLikeListener.commonLikeOrUnLikeSuccess();
                            }
                        }
                ) {
                });
    }

}
