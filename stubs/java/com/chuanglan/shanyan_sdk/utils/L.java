// Stand-in for the one-click login SDK's log helper L (com.chuanglan.shanyan_sdk.utils), which is
// not served. Writes to android.util.Log.
package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
