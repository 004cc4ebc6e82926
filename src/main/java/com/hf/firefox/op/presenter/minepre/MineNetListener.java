/*
 * Callback from MineNet that carries a fetched, non-null user record back to its caller.
 */
package com.hf.firefox.op.presenter.minepre;

import com.hf.firefox.op.bean.UserDataBean;

public interface MineNetListener {

    void getUserDataSuccess(UserDataBean userDataBean);

}
