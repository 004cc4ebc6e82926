/*
 * Public callback receiving the String payload of the app-start request.
 */
package com.hf.firefox.op.presenter.splashpre;

public interface SplashNetListener {
    void appStart(String info);
}
