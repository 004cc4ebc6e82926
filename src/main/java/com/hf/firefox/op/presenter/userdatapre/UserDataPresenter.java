/*
 * Presenter for the user data screen. Each of its three calls reads fresh params from the view,
 * passes them to UserDataNet and forwards the result to the view. Both saves end in the same
 * saveDataSuccess, so the view cannot tell from the callback which save finished.
 */
package com.hf.firefox.op.presenter.userdatapre;

import android.content.Context;

import com.hf.firefox.op.bean.UserDataBean;

/**
 * Links UserDataView to UserDataNet. Params are read from the view at call time.
 */
public class UserDataPresenter {

    private final UserDataView userDataView;
    private final UserDataNet userDataNet;

    public UserDataPresenter(UserDataView userDataView, Context context) {
        this.userDataView = userDataView;
        // The net object lives as long as the presenter and uses the given context for its
        // callbacks.
        userDataNet = new UserDataNet(context);
    }

    public void initData() {
        userDataNet.getUserData(userDataView.getInitParams(), new UserDataListener() {
            @Override
            public void getUserDataSuccess(UserDataBean userDataBean) {
                userDataView.initData(userDataBean);
            }
        });
    }

    public void personData() {
        userDataNet.setPersonData(userDataView.getPersonDataParams(), new SaveDataListener() {
            @Override
            public void saveDataSuccess() {
                userDataView.saveDataSuccess();
            }
        });
    }

    public void accountData() {
        userDataNet.setAccountData(userDataView.getAccountDataParams(), new SaveDataListener() {
            @Override
            public void saveDataSuccess() {
                userDataView.saveDataSuccess();
            }
        });
    }
}
