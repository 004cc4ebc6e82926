/*
 * Signals that the activation call finished, whether it succeeded or reported an error.
 */
package com.hf.firefox.op.presenter.loginpre;

interface ActivateListener {
    void activateSuccess();
}
