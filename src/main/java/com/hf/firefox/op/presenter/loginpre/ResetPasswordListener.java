/*
 * Signals a successful password reset; the string the server returns is dropped.
 */
package com.hf.firefox.op.presenter.loginpre;

interface ResetPasswordListener {
    void resetPwdSuccess();
}
