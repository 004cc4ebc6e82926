// Stand-in for the one-click login SDK's AppNetworkMgr (com.chuanglan.shanyan_sdk.utils), which is
// not served. Whether the device's mobile data network is up, as the ConnectivityManager reports it.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppNetworkMgr {

    /** arg: arguments for the system call; this stand-in needs none. */
    public static boolean getMobileDataState(Context context, Object[] arg) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobile != null && mobile.isConnectedOrConnecting();
    }
}
