// Stand-in for the one-click login SDK's AppSysMgr (com.chuanglan.shanyan_sdk.utils), which is not
// served. Facts about the device. This machine has no SIM card of its own: the Java system
// property stub.phone names the phone number of the SIM card it stands for (absent or empty: no
// SIM card), and the SIM's operator code (MCC and MNC) is that of the operator the number's first
// three digits belong to.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class AppSysMgr {

    private static final List<String> CMCC = Arrays.asList("134", "135", "136", "137", "138", "139",
            "147", "150", "151", "152", "157", "158", "159", "172", "178", "182", "183", "184", "187",
            "188", "195", "197", "198");
    private static final List<String> CUCC = Arrays.asList("130", "131", "132", "145", "155", "156",
            "166", "167", "171", "175", "176", "185", "186", "196");
    private static final List<String> CTCC = Arrays.asList("133", "149", "153", "162", "173", "174",
            "177", "180", "181", "189", "190", "191", "193", "199");

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The SIM's operator code: "" without a SIM card, "46020" for another operator's number. */
    public static String getMNC(Context context) {
        String phone = System.getProperty("stub.phone", "");
        if (phone.isEmpty()) {
            return "";
        }
        String prefix = phone.length() > 3 ? phone.substring(0, 3) : phone;
        if (CMCC.contains(prefix)) {
            return "46000";
        }
        if (CUCC.contains(prefix)) {
            return "46001";
        }
        if (CTCC.contains(prefix)) {
            return "46003";
        }
        return "46020";
    }
}
