/*
 * Package-private result callback for the order list, giving either a non-empty parsed list or
 * empty.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

import com.hf.firefox.op.bean.mj.MjOrderListBean;

import java.util.List;

interface MjOrderListListenter {
    void onOrderLsit(List<MjOrderListBean> list);

    void onEmpty();
}
