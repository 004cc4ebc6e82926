/*
 * Delivers the send-code result message; LoginNet always passes a fixed string.
 */
package com.hf.firefox.op.presenter.loginpre;

public interface LoginNetListener {
    void sendCodeSuccess(String msg);
}
