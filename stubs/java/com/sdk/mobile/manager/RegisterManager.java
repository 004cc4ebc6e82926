// Stand-in for China Unicom's one-click login SDK RegisterManager (com.sdk.mobile.manager), which
// is not served. Keeps the listeners of the authorization page's custom views by view name. The
// stand-in UiOauthManager shows no page, so no view of it is ever clicked.
package com.sdk.mobile.manager;

import com.sdk.base.api.OnCustomViewListener;

import java.util.HashMap;
import java.util.Map;

public class RegisterManager {

    private static final RegisterManager instance = new RegisterManager();
    private final Map<String, OnCustomViewListener> listeners = new HashMap<>();

    public static RegisterManager getInstance() {
        return instance;
    }

    public void setCustomViewListener(String viewName, OnCustomViewListener listener) {
        listeners.put(viewName, listener);
    }
}
