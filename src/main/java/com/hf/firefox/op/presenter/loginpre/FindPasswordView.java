/*
 * Contract for the reset-password screen: it supplies code and reset parameters and receives both
 * outcomes.
 */
package com.hf.firefox.op.presenter.loginpre;

import com.zhouyou.http.model.HttpParams;

public interface FindPasswordView {
    HttpParams getSendCodeHttpParams();
    void sendCodeSuccess(String value);
    HttpParams getResetPwdParams();
    void resetPwdSuccess();
}
