/*
 * Receives the password-login result, called only when the bean is non-null.
 */
package com.hf.firefox.op.presenter.loginpre;

import com.hf.firefox.op.bean.DataLoginBean;

interface PasswordLoginListener {
    void loginPwdSuccess(DataLoginBean dataLoginBean);

}
