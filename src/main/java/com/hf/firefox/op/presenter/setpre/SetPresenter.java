/*
 * Runs SetNet's contact and logout requests with parameters from SetView and passes each success
 * back to the same view.
 */
package com.hf.firefox.op.presenter.setpre;

import android.content.Context;

import com.hf.firefox.op.bean.ContactBean;

public class SetPresenter {
    private final SetView setView;
    private final SetNet setNet;

    public SetPresenter(SetView setView, Context context) {
        this.setView = setView;
        setNet = new SetNet(context);
    }

    public void getContact(){
        setNet.getContact(setView.getContactParams(), new SetListener() {
            @Override
            public void getContactSuccess(ContactBean bean) {
                // bean is non-null here because SetNet filters out null.
                setView.getContactSuccess(bean);
            }
        });
    }

    public void loginOut(){
        // Logout sends the same parameters that getContactParams returns for the contact request.
        setNet.loginOut(setView.getContactParams(), new LoginOutListener() {
            @Override
            public void loginOutSuccess() {
                setView.loginOutSuccess();
            }
        });
    }
}
