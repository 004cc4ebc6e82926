/*
 * Supplies parameters for setting and editing a password and receives each success.
 */
package com.hf.firefox.op.presenter.setpasswordpre;

import com.zhouyou.http.model.HttpParams;

public interface SetPwdView {
    void setPwdSuccess();
    HttpParams getSetParams();

    void resetPwdSuccess();
    HttpParams getResetParams();
}
