/*
 * Order-list screen contract for MjConfirmOrderPresenter, which supplies list and cancel
 * parameters and receives the list, empty and cancel results.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

import com.hf.firefox.op.bean.mj.MjOrderListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MjOrderListView {
    HttpParams getOrderListParams();

    void getOrderListSuccess(List<MjOrderListBean> list);

    void getOrderListEmpty();

    HttpParams getOrderCancleParams();

    void onOrderCancle();
}
