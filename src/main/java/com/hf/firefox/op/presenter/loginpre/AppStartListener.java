/*
 * Signals that the app-start request succeeded; it carries no data.
 */
package com.hf.firefox.op.presenter.loginpre;

interface AppStartListener {
    void appStartSuccess();

}
