package com.hf.firefox.op.presenter.userdatapre;

import com.hf.firefox.op.bean.UserDataBean;

/**
 * UserDataNet calls this only with a non-null bean.
 */
interface UserDataListener {
    void getUserDataSuccess(UserDataBean userDataBean);
}
