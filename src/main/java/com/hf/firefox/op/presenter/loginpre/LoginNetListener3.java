package com.hf.firefox.op.presenter.loginpre;

/**
 * Called on both success and error of the activation request.
 */
interface LoginNetListener3 {
    void activateSuccess();
}
