package com.hf.firefox.op.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hf.firefox.op.FirefoxApplication;
import com.hf.firefox.op.config.BaseInterface;

/**
 * The app's stored settings, in the SharedPreferences file BaseInterface.SHARED_PREFERENCES_FILE_NAME
 * under the keys of BaseInterface. A value is stored with its own type (String, Integer, Boolean,
 * Float or Long), and getParam returns it as the type of the default it is given.
 */
public class SPUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(BaseInterface.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /** The loan API's login token, "" when not logged in. */
    public static String getToken() {
        return (String) getParam(FirefoxApplication.getAppContext(), BaseInterface.access_token, "");
    }

    /** The mall's login key, "" when not logged in to the mall. */
    public static String getMjAuthKey() {
        return (String) getParam(FirefoxApplication.getAppContext(), BaseInterface.mj_auth_key, "");
    }

    public static void clearAll(Context context) {
        getSp(context).edit().clear().apply();
    }
}
