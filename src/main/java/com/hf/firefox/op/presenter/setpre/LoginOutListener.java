/*
 * Package-private callback fired when the logout request succeeds.
 */
package com.hf.firefox.op.presenter.setpre;

interface LoginOutListener {
    void loginOutSuccess();
}
