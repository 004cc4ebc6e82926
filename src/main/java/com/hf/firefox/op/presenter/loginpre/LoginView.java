/*
 * Contract for the code-login screen: it supplies parameters for the code, login, activation and
 * app-start requests and receives each result.
 */
package com.hf.firefox.op.presenter.loginpre;

import com.hf.firefox.op.bean.DataLoginBean;
import com.zhouyou.http.model.HttpParams;

public interface LoginView {
    HttpParams getSendCodeHttpParams();
    void sendCodeSuccess(String msg);
    HttpParams getLoginHttpParams();
    void loginSuccess(DataLoginBean bean);
    HttpParams getActivateHttpParams();
    HttpParams getAppStartParams();
    void activated(DataLoginBean dataLoginBean);
}
