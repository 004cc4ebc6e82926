/*
 * Order-placing screen contract that supplies parameters for both order POSTs and gets one shared
 * success callback.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

import com.zhouyou.http.model.HttpParams;

public interface MjConfirmOrderView {
    HttpParams getConfirmOrderParams();

    void postConfirmOrderSuccess();

    HttpParams getGoodsCreateParams();
}
