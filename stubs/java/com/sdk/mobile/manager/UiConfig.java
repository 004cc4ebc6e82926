// Stand-in for China Unicom's one-click login SDK UiConfig (com.sdk.mobile.manager), which is not
// served. Settings of the authorization page; the stand-in UiOauthManager shows no page and
// answers at once, so they have no effect and are not kept.
package com.sdk.mobile.manager;

public class UiConfig {

    public void setTimeOut(int timeOut) {
    }

    public void setMode(int mode) {
    }

    public void setStarMessage(String message) {
    }

    public void setAdapterSystemBar(boolean adapter) {
    }

    public void setShowLoading(boolean showLoading) {
    }
}
