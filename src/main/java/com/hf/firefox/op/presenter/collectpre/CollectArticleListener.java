/*
 * Callback from CollectNet: a non-empty article list, or noData when empty.
 */
package com.hf.firefox.op.presenter.collectpre;

import com.hf.firefox.op.bean.ArticleListBean;

import java.util.List;

interface CollectArticleListener {
    void getArticleSuccess(List<ArticleListBean> data);
    void noData();
}
