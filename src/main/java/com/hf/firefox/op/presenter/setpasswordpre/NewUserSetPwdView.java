/*
 * Supplies the password request parameters and receives the success callback.
 */
package com.hf.firefox.op.presenter.setpasswordpre;

import com.zhouyou.http.model.HttpParams;

public interface NewUserSetPwdView {
    void setPwdSuccess();
    HttpParams getSetParams();
}
