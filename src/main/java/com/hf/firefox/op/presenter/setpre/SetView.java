/*
 * Supplies request parameters and receives the contact result and logout success.
 */
package com.hf.firefox.op.presenter.setpre;

import com.hf.firefox.op.bean.ContactBean;
import com.zhouyou.http.model.HttpParams;

public interface SetView {
    void getContactSuccess(ContactBean bean);
    HttpParams getContactParams();
    void loginOutSuccess();
}
