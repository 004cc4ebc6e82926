/*
 * Callback that carries the parsed login response from MjLoginNet back to MjLoginPresenter.
 */
package com.hf.firefox.op.presenter.mj.login;

import com.hf.firefox.op.bean.mj.MjLoginBean;

public interface MjLoginListenter {
    void loginSuccess(MjLoginBean loginBean);
}
