package com.hf.firefox.op;

import android.app.Application;
import android.content.Context;

import com.hf.firefox.op.config.ApiUrl;
import com.zhouyou.http.EasyHttp;

import org.litepal.LitePal;
import org.xutils.x;

/**
 * The application: keeps the app context for the static helpers and sets up, at start, the HTTP
 * client on the loan API's base URL, the LitePal database and xutils (used for the picture
 * upload). The push client is set up later by MainPresenter.jpushInit().
 */
public class FirefoxApplication extends Application {
    public static Context mContext;
    private static FirefoxApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();

        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(ApiUrl.baseurl);
        LitePal.initialize(this);
        x.Ext.init(this);
    }

    public static FirefoxApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return mContext;
    }
}
