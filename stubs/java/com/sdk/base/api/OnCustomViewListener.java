// Stand-in for China Unicom's one-click login SDK OnCustomViewListener (com.sdk.base.api), which
// is not served. Told of a click on a custom view of the authorization page.
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.api.UiHandler;

public interface OnCustomViewListener {

    void onClick(View view, UiHandler handler);
}
