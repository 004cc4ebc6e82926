// Stand-in for the one-click login SDK's ShanYanRegistListener
// (com.chuanglan.shanyan_sdk.listener), which is not served. Takes the listeners of the
// authorization page's custom views. This stand-in shows no authorization page (see
// utils.AbActivityUtils), so no view of it is ever clicked and the listeners are not kept.
package com.chuanglan.shanyan_sdk.listener;

public class ShanYanRegistListener {

    private static final ShanYanRegistListener instance = new ShanYanRegistListener();

    public static ShanYanRegistListener getInstance() {
        return instance;
    }

    public void setCustomViewListener(String viewName, ShanYanCustomInterface listener) {
    }
}
