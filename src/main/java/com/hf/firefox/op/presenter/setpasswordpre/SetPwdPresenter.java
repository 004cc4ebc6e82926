/*
 * Connects one of two view contracts to SetPwdNet. Each public method pulls parameters from the
 * view, starts a request and forwards success back to that view. Only one view field is set,
 * depending on which constructor was used.
 */
package com.hf.firefox.op.presenter.setpasswordpre;

import android.content.Context;

public class SetPwdPresenter {
    private SetPwdView setPwdView;
    private NewUserSetPwdView newUserSetPwdView;
    private final SetPwdNet setPwdNet;

    public SetPwdPresenter(SetPwdView setPwdView, Context context) {
        this.setPwdView = setPwdView;
        setPwdNet = new SetPwdNet(context);
    }

    public SetPwdPresenter(NewUserSetPwdView newUserSetPwdView, Context context) {
        this.newUserSetPwdView = newUserSetPwdView;
        setPwdNet = new SetPwdNet(context);
    }

    /**
     * Requires the SetPwdView constructor; otherwise setPwdView is null.
     */
    public void set(){
         setPwdNet.set(setPwdView.getSetParams(), new SetPwdLisetner() {
             @Override
             public void setPwdSuccess() {
                 setPwdView.setPwdSuccess();
             }
         });
    }

    public void reset(){
        setPwdNet.reset(setPwdView.getResetParams(), new ResetPwdLisetner() {
            @Override
            public void resetPwdSuccess() {
                setPwdView.resetPwdSuccess();
            }
        });
    }

    /**
     * Requires the NewUserSetPwdView constructor; it posts to the same endpoint as set.
     */
    public void newUserSet(){
        setPwdNet.set(newUserSetPwdView.getSetParams(), new SetPwdLisetner() {
            @Override
            public void setPwdSuccess() {
                newUserSetPwdView.setPwdSuccess();
            }
        });
    }
}
