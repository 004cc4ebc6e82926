package com.hf.firefox.op.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

import com.hf.firefox.op.activity.mj.MjLoginActivity;
import com.hf.firefox.op.config.ApiUrl;
import com.zhouyou.http.model.HttpParams;

import java.util.Map;

/**
 * Device and app helpers: text checks, request parameters, network state, channel, screen sizes.
 */
public class PhoneUtils {
    /** The application id that goes into the request signature. */
    private static final String APP_ID = "12345";

    /**
     * False for null, an empty or blank string and the text "null" (what a JSON null reads as).
     */
    public static boolean checkIsNotNull(String str) {
        return str != null && str.trim().length() > 0 && !"null".equals(str);
    }

    /**
     * The given parameters, plus the timestamp (in seconds) and the sign that every request
     * carries: MD5(SHA1("timestamp=" + timestamp) + app id), as the picture upload signs.
     */
    public static HttpParams getHttpParams(Map<String, String> map) {
        HttpParams params = new HttpParams();
        params.put(map);
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        params.put("timestamp", timestamp);
        params.put("sign", MD5.stringToMD5(SHA1.encode("timestamp=" + timestamp) + APP_ID));
        return params;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The channel this build was published through: the application meta-data "CHANNEL" of the
     * manifest, "" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void startMjLogin(Context context) {
        context.startActivity(new Intent(context, MjLoginActivity.class));
    }

    /**
     * True before ApiUrl.mj_enable_time: until then the app starts in mall mode only.
     */
    public static boolean isStartMj() {
        return System.currentTimeMillis() < ApiUrl.mj_enable_time;
    }

    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A mainland mobile number: 11 digits starting with 1 and a digit from 3 to 9. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The app's version name, "" when it can't be read. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Makes the dialog four fifths of the screen wide. */
    public static void adjustDialogSize(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getPhoneWidth(context) * 4 / 5;
            window.setAttributes(lp);
        }
    }
}
