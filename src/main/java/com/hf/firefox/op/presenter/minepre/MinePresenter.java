/*
 * Connects a MineView to MineNet. It pulls request params from the view, starts the fetch, and
 * forwards the returned user record back to the same view.
 */
package com.hf.firefox.op.presenter.minepre;

import android.content.Context;

import com.hf.firefox.op.bean.UserDataBean;

public class MinePresenter {

    private final MineNet mineNet;
    private final MineView mineView;

    public MinePresenter(MineView mineView, Context context) {
        this.mineView = mineView;
        mineNet = new MineNet(context);
    }

    /**
     * Params are read from the view at call time, so each call uses their current values.
     */
    public void getUserData() {
        mineNet.getUserData(mineView.getHttpParams(), new MineNetListener() {
            @Override
            public void getUserDataSuccess(UserDataBean userDataBean) {
                mineView.getUserDataSuccess(userDataBean);
            }
        });
    }
}
