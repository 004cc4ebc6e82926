/*
 * Connects a MjLoginView to MjLoginNet. Each public method pulls its request parameters from the
 * view, starts the request, and forwards the success result back to the view unchanged. The view
 * is the only source of parameters and the only receiver of results, and no failure reaches it
 * through this class.
 */
package com.hf.firefox.op.presenter.mj.login;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjLoginBean;

public class MjLoginPresenter {

    private MjLoginView mjLoginView;

    private MjLoginNet mjLoginNet;

    public MjLoginPresenter(Context context, MjLoginView mjLoginView) {
        this.mjLoginView = mjLoginView;
        mjLoginNet = new MjLoginNet(context);
    }


    public void login(){

        mjLoginNet.login(mjLoginView.getLoginHttpParams(),new MjLoginListenter() {
            @Override
            public void loginSuccess(MjLoginBean loginBean) {
                mjLoginView.loginSuccess(loginBean);
            }
        });
    }

    public void senCode(){

        mjLoginNet.sendCode(mjLoginView.getCodeHttpParams(), new MjLoginCodeListener() {
            @Override
            public void codeSuccess(String message) {
                mjLoginView.sendCodeSuccess(message);
            }
        });
    }
}
