/*
 * Supplies request parameters and shows coin detail rows or the empty view, each with the
 * presenter's type value.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.CoinDetailListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface CoinDetailView {
    HttpParams getInitHttpParams();

    void showListData(List<CoinDetailListBean> data, int type);
    void showEmptyListView(int type);
}
