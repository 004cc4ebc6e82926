/*
 * No-argument callback fired after an order POST succeeds; the response body is not passed on.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

public interface MjConfirmOrderListenter {
    void onConfirmOrder();
}
