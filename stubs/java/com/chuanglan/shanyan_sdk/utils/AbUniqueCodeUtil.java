// Stand-in for the one-click login SDK's AbUniqueCodeUtil (com.chuanglan.shanyan_sdk.utils),
// which is not served. The time of a login request, and a random value that makes it unique.
package com.chuanglan.shanyan_sdk.utils;

import java.util.UUID;

public class AbUniqueCodeUtil {

    /** Milliseconds since the epoch, from this machine's clock. */
    public static String getNetworkTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
