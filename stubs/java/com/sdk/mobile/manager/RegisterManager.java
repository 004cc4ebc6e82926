// Stand-in for China Unicom's one-click login SDK RegisterManager (com.sdk.mobile.manager), which
// is not served. Takes the listeners of the authorization page's custom views. The stand-in
// UiOauthManager shows no page, so no view of it is ever clicked and the listeners are not kept.
package com.sdk.mobile.manager;

import com.sdk.base.api.OnCustomViewListener;

public class RegisterManager {

    private static final RegisterManager instance = new RegisterManager();

    public static RegisterManager getInstance() {
        return instance;
    }

    public void setCustomViewListener(String viewName, OnCustomViewListener listener) {
    }
}
