// Stand-in for RxEasyHttp's com.zhouyou.http.EasyHttp (library not served): builds the app's
// requests and runs them with OkHttp. Relative URLs are resolved against the base URL set at
// start-up with getInstance().setBaseUrl(...); absolute URLs are used as they are.
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static EasyHttp sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private HttpUrl mBaseUrl;

    private EasyHttp() {
    }

    /** Start-up: creates the shared client and the main-thread handler that callbacks run on. */
    public static void init(Application app) {
        getInstance();
    }

    public static synchronized EasyHttp getInstance() {
        if (sInstance == null) {
            sInstance = new EasyHttp();
        }
        return sInstance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        mBaseUrl = HttpUrl.get(baseUrl);
        return this;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    /** An absolute URL as it is, else the URL resolved against the base URL. */
    public HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        return absolute != null ? absolute : mBaseUrl.resolve(url);
    }
}
