package com.hf.firefox.op.presenter.collectpre;

import com.hf.firefox.op.bean.ArticleListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

/**
 * Implemented by the article screen. Each list callback hands back the type that was passed to
 * CollectPresenter.getMyArticle, and a removal the item passed to getSingleArticle.
 */
public interface CollectArticleView {
    void getArticleSuccess(List<ArticleListBean> data, int type);
    HttpParams getMyArticleParams();
    void noData(int type);
    void setArticleCollectionSuccess(ArticleListBean item);
    HttpParams getSingleArticleParams();
}
