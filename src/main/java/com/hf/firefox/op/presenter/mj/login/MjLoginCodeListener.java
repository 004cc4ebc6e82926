/*
 * Callback through which MjLoginNet tells its caller that a code request succeeded.
 */
package com.hf.firefox.op.presenter.mj.login;

interface MjLoginCodeListener {

    void codeSuccess(String message);
}
