/*
 * Package-private callback fired when the set-password request succeeds.
 */
package com.hf.firefox.op.presenter.setpasswordpre;

interface SetPwdLisetner {
    void setPwdSuccess();
}
