/*
 * Contract the login screen implements: it supplies the parameters for both requests and receives
 * their success results.
 */
package com.hf.firefox.op.presenter.mj.login;

import com.hf.firefox.op.bean.mj.MjLoginBean;
import com.zhouyou.http.model.HttpParams;

public interface MjLoginView {

    HttpParams getLoginHttpParams();

    HttpParams getCodeHttpParams();

    void loginSuccess(MjLoginBean loginBean);

    void sendCodeSuccess(String msg);
}
