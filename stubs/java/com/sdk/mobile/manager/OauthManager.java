// Stand-in for China Unicom's one-click login SDK OauthManager (com.sdk.mobile.manager), which is
// not served. A sign-in service, not rebuilt: it answers as a device would from its SIM card,
// which the Java system property stub.phone stands for (absent or empty: no SIM card). With a SIM
// card preInit succeeds with a new init key, valid for five minutes; without one it fails. The
// callback is called at once, on the caller's thread.
package com.sdk.mobile.manager;

import android.content.Context;

import com.sdk.base.api.CallBack;

import java.util.UUID;

public class OauthManager {

    private static final long KEY_LIFETIME = 5 * 60 * 1000L;
    private static OauthManager instance;
    private String initKey;
    private long issuedAt;

    private OauthManager() {
    }

    public static synchronized OauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new OauthManager();
        }
        return instance;
    }

    public void preInit(int mode, int timeOut, CallBack<Object> callBack) {
        if (System.getProperty("stub.phone", "").isEmpty()) {
            callBack.onFailed(1, 1, "未检测到SIM卡");
            return;
        }
        initKey = UUID.randomUUID().toString().replace("-", "");
        issuedAt = System.currentTimeMillis();
        callBack.onSuccess(0, "成功", 0, initKey, UUID.randomUUID().toString());
    }

    /** Milliseconds the init key stays valid, 0 for a key preInit did not give or that expired. */
    public long checkInit(String key) {
        if (key == null || !key.equals(initKey)) {
            return 0;
        }
        return Math.max(0, issuedAt + KEY_LIFETIME - System.currentTimeMillis());
    }
}
