// Stand-in for the one-click login SDK's ShanYanRegistListener
// (com.chuanglan.shanyan_sdk.listener), which is not served. Keeps the listeners of the
// authorization page's custom views by view name. This stand-in shows no authorization page
// (see utils.AbActivityUtils), so no view of it is ever clicked.
package com.chuanglan.shanyan_sdk.listener;

import java.util.HashMap;
import java.util.Map;

public class ShanYanRegistListener {

    private static final ShanYanRegistListener instance = new ShanYanRegistListener();
    private final Map<String, ShanYanCustomInterface> listeners = new HashMap<>();

    public static ShanYanRegistListener getInstance() {
        return instance;
    }

    public void setCustomViewListener(String viewName, ShanYanCustomInterface listener) {
        listeners.put(viewName, listener);
    }
}
