/*
 * Public callback that receives the contact result of a successful request.
 */
package com.hf.firefox.op.presenter.setpre;

import com.hf.firefox.op.bean.ContactBean;

public interface SetListener {
   void getContactSuccess(ContactBean bean);
}
