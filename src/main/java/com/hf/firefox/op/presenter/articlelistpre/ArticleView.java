/*
 * Article detail screen contract used by ArticleListPresenter. Each request reads its parameters
 * from one getter here, and each successful reply comes back through the matching method; comment
 * likes echo back the list position.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import com.hf.firefox.op.bean.ArticleBean;
import com.hf.firefox.op.bean.CommonBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ArticleView {
    HttpParams getArticleHttpParams();

    HttpParams getCommonHttpParams();

    HttpParams getlikeOrUnlikeHttpParams();
    
    HttpParams getSubmitCommonHttpParams();

    HttpParams getfavoriteOrUnfavoriteHttpParams();

    HttpParams getCommonDianZanHttpParams();
    
    void showArticle(ArticleBean articleBean);


    void showCommon(List<CommonBean> list);

    void likeOrUnlikeSuccess();

    void favoriteOrUnfavoriteSuccess();
    
    void submitCommonSuccess(String message);
    
    void commonLikeOrUnLikeSuccess(int position);

}
