// Stand-in for the one-click login SDK's AppStringUtils (com.chuanglan.shanyan_sdk.utils), which
// is not served.
package com.chuanglan.shanyan_sdk.utils;

public class AppStringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
