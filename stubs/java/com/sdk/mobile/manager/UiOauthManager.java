// Stand-in for China Unicom's one-click login SDK UiOauthManager (com.sdk.mobile.manager), which
// is not served. A sign-in service, not rebuilt: it shows no authorization page and takes the
// user's consent as given, answering as a device would from its SIM card, which the Java system
// property stub.phone stands for (absent or empty: no SIM card). With a SIM card (and, for
// preOpen, a valid init key) the result has code 0 and the access token "oneclick-" followed by
// the phone number; otherwise onFailed. The listener is called at once, on the caller's thread.
package com.sdk.mobile.manager;

import android.content.Context;

import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.api.UiHandler;

import java.util.UUID;

public class UiOauthManager {

    private static UiOauthManager instance;
    private final Context context;

    private UiOauthManager(Context context) {
        this.context = context;
    }

    public static synchronized UiOauthManager getInstance(Context context) {
        if (instance == null) {
            instance = new UiOauthManager(context.getApplicationContext());
        }
        return instance;
    }

    public void preOpenOauthActivityForCode(String initKey, UiConfig uiConfig, UiOauthListener listener) {
        if (OauthManager.getInstance(context).checkInit(initKey) <= 0) {
            listener.onFailed(new OauthResultMode(1, "预取号已失效", 1, null, UUID.randomUUID().toString()), new UiHandler());
            return;
        }
        openOauthActivityForCode(uiConfig, listener);
    }

    public void openOauthActivityForCode(UiConfig uiConfig, UiOauthListener listener) {
        String phone = System.getProperty("stub.phone", "");
        String seq = UUID.randomUUID().toString();
        if (phone.isEmpty()) {
            listener.onFailed(new OauthResultMode(1, "未检测到SIM卡", 1, null, seq), new UiHandler());
        } else {
            listener.onSuccess(new OauthResultMode(0, "成功", 0, "oneclick-" + phone, seq), new UiHandler());
        }
    }
}
