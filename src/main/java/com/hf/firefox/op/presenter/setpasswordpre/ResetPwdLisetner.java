/*
 * Package-private callback fired when the password edit request succeeds.
 */
package com.hf.firefox.op.presenter.setpasswordpre;

interface ResetPwdLisetner {
    void resetPwdSuccess();
}
