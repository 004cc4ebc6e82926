/*
 * Package-private completion callback for the order cancel PUT; it carries no response data.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

interface MjOrderCancleListenter {
    void onCancle();
}
