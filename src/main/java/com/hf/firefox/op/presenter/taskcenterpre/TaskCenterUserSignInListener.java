/*
 * Callbacks for the sign-in POST: the reply on success, the error message on failure.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

interface TaskCenterUserSignInListener {

    void userSignIn(String s);                  //签到成功

    void userHadSignIn(String errorMsg);        //用户签到失败
}
