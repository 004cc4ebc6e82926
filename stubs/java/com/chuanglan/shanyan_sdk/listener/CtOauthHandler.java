// Stand-in for the one-click login SDK's CtOauthHandler (com.chuanglan.shanyan_sdk.listener),
// which is not served. Handed to a custom view's listener to close the authorization page.
package com.chuanglan.shanyan_sdk.listener;

public interface CtOauthHandler {

    void finish();
}
