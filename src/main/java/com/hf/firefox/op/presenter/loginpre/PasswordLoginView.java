/*
 * Contract for the password-login screen: it supplies login, activation and app-start parameters;
 * activated() carries no login data.
 */
package com.hf.firefox.op.presenter.loginpre;

import com.hf.firefox.op.bean.DataLoginBean;
import com.zhouyou.http.model.HttpParams;

public interface PasswordLoginView {
    HttpParams getPwdLoginParams();

    void loginSuccess(DataLoginBean bean);

    HttpParams getActivateHttpParams();

    HttpParams getAppStartParams();

    void activated();
}
