// Stand-in for the one-click login SDK's AppSharePreferenceMgr (com.chuanglan.shanyan_sdk.utils),
// which is not served. Stores the SDK's values in its own SharedPreferences file.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class AppSharePreferenceMgr {

    private static final String FILE_NAME = "shanyan_share_data";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
