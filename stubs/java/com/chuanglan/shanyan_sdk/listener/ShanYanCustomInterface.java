// Stand-in for the one-click login SDK's ShanYanCustomInterface
// (com.chuanglan.shanyan_sdk.listener), which is not served. Told of a click on a custom view of
// the authorization page.
package com.chuanglan.shanyan_sdk.listener;

import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(View view, CtOauthHandler handler);
}
