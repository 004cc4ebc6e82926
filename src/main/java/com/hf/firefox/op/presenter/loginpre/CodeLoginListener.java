/*
 * Receives the result of a code login, called only when the bean is non-null.
 */
package com.hf.firefox.op.presenter.loginpre;

import com.hf.firefox.op.bean.DataLoginBean;

interface CodeLoginListener {
    void loginSuccess(DataLoginBean value);

}
