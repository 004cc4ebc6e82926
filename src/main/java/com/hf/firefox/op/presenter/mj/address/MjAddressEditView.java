/*
 * Contract for the add/edit screen: it supplies the form params and receives the reply string for
 * both adds and edits.
 */
package com.hf.firefox.op.presenter.mj.address;

import com.zhouyou.http.model.HttpParams;

public interface MjAddressEditView {
    HttpParams getAddHttpParams();

    void addressAddSuccess(String s);
}
