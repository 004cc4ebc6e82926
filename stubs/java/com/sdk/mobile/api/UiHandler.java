// Stand-in for China Unicom's one-click login SDK UiHandler (com.sdk.mobile.api), which is not
// served. Closes the authorization page and its loading view; the stand-in UiOauthManager shows
// no page, so there is nothing to close.
package com.sdk.mobile.api;

public class UiHandler {

    public void disMiss() {
    }

    public void finish() {
    }
}
