/*
 * Reads one top-level value from a JSON string. Each getter parses the whole string again and
 * returns null, 0, false or 0.0 when parsing fails, the key is missing or the value can't be
 * converted.
 */
package com.hf.firefox.op.utils;

import org.json.JSONObject;

/**
 * 从json中获取相对应的值
 */

public class JsonUtil {

    public static String getJsonValuesString(String result, String key) {
        String value = null;
        try {
            JSONObject obj = new JSONObject(result);
            // Android's getString also turns non-string values into text, so the number 5 comes
            // back as "5".
            value = obj.getString(key);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return value;
    }

    public static int getJsonValuesInt(String result, String key) {
        int value = 0;
        try {
            JSONObject obj = new JSONObject(result);
            // getInt also accepts a numeric string and drops any fraction, so "12" gives 12 and
            // 3.7 gives 3.
            value = obj.getInt(key);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return value;
    }

    public static boolean getJsonValuesBoolean(String result, String key) {
        boolean value = false;
        try {
            JSONObject obj = new JSONObject(result);
            // getBoolean accepts the strings "true" and "false" as well as boolean values.
            value = obj.getBoolean(key);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return value;
    }

    public static double getJsonValuesDouble(String result, String key) {
        double value = 0;
        try {
            JSONObject obj = new JSONObject(result);
            value = obj.getDouble(key);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return value;
    }


}
