/*
 * List screen contract: supplies query parameters, then receives a non-empty page or a no-data
 * call, tagged with the caller's type.
 */
package com.hf.firefox.op.presenter.articlelistpre;

import com.hf.firefox.op.bean.ArticleListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ArticleListView {
    HttpParams getHttpParams();

    void articleList(List<ArticleListBean> list, int refresh);

    void noData(int type);
}
