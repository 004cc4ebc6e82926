/*
 * Receives an article list page: non-empty results, or a no-data signal.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import com.hf.firefox.op.bean.ArticleListBean;

import java.util.List;

public interface ArticleListListener {
    void articleListSuccess(List<ArticleListBean> list);

    void noData();
}
