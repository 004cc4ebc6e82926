/*
 * Bridges two screen contracts to MjConfirmOrderNet. One constructor binds an MjConfirmOrderView
 * for placing orders; the other binds an MjOrderListView for listing and cancelling them. Each
 * public method pulls parameters from the bound view, starts the request, and forwards the
 * callback to that same view. Only the field set by the chosen constructor is non-null, so callers
 * must use only the methods that match the view they passed.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjOrderListBean;

import java.util.List;

public class MjConfirmOrderPresenter {
    private MjConfirmOrderView mjConfirmOrderView;
    /**
     * Stays null when the MjConfirmOrderView constructor was used, so getOrderList and
     * getOrderCancle then throw NullPointerException.
     */
    private MjOrderListView mjOrderListView;
    private MjConfirmOrderNet mjConfirmOrderNet;

    public MjConfirmOrderPresenter(Context context, MjConfirmOrderView mjConfirmOrderView) {
        this.mjConfirmOrderNet = new MjConfirmOrderNet(context);
        this.mjConfirmOrderView = mjConfirmOrderView;
    }

    public MjConfirmOrderPresenter(Context context, MjOrderListView mjOrderListView) {
        this.mjConfirmOrderNet = new MjConfirmOrderNet(context);
        this.mjOrderListView = mjOrderListView;
    }

    public void postConfirmOrder() {
        mjConfirmOrderNet.postConfirmOrder(mjConfirmOrderView.getConfirmOrderParams(), new MjConfirmOrderListenter() {
            @Override
            public void onConfirmOrder() {
                mjConfirmOrderView.postConfirmOrderSuccess();
            }
        });
    }

    /**
     * Reports success through the same postConfirmOrderSuccess callback as postConfirmOrder, so
     * the view cannot tell the two apart from the callback alone.
     */
    public void postGoodsCreate() {
        mjConfirmOrderNet.postGoodsCreate(mjConfirmOrderView.getGoodsCreateParams(), new MjConfirmOrderListenter() {
            @Override
            public void onConfirmOrder() {
                mjConfirmOrderView.postConfirmOrderSuccess();
            }
        });
    }

    public void getOrderList() {
        mjConfirmOrderNet.getConfirmOrderList(mjOrderListView.getOrderListParams(), new MjOrderListListenter() {
            @Override
            public void onOrderLsit(List<MjOrderListBean> list) {
                mjOrderListView.getOrderListSuccess(list);
            }

            @Override
            public void onEmpty() {
                mjOrderListView.getOrderListEmpty();
            }
        });
    }

    public void getOrderCancle(String id) {
        mjConfirmOrderNet.getOrderCancle(mjOrderListView.getOrderCancleParams(), id, new MjOrderCancleListenter() {
            @Override
            public void onCancle() {
                mjOrderListView.onOrderCancle();
            }
        });
    }
}
