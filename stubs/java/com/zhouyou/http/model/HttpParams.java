// Stand-in for RxEasyHttp's com.zhouyou.http.model.HttpParams (library not served): the request
// parameters, kept in insertion order. toString() gives them as a JSON object, the text that the
// callers hand to upJson.
package com.zhouyou.http.model;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(Map<String, String> params) {
        urlParamsMap.putAll(params);
    }

    @Override
    public String toString() {
        return new Gson().toJson(urlParamsMap);
    }
}
