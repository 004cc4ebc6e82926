// Stand-in for China Mobile's one-click login SDK AuthnHelper (com.cmic.sso.sdk.auth), which is
// not served. A sign-in service, not rebuilt: it answers as a device would from its SIM card,
// which the Java system property stub.phone stands for (the SIM's phone number; absent or empty:
// no SIM card). With a SIM card, pre-fetching the number succeeds and a login gives the token
// "oneclick-" followed by the phone number; without one both fail with resultCode 200010.
// Listeners are called at once, on the caller's thread.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    private static AuthnHelper instance;
    private int requestCount;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /** Pre-fetches the SIM's number; the reply shows it masked. */
    public void getPhoneInfo(String appId, String appKey, long timeout, TokenListener listener) {
        String phone = System.getProperty("stub.phone", "");
        JSONObject response = new JSONObject();
        try {
            if (phone.isEmpty()) {
                noSim(response);
            } else {
                response.put("resultCode", 103000);
                response.put("desc", "true");
                response.put("securityphone", mask(phone));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(++requestCount, response);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        String phone = System.getProperty("stub.phone", "");
        JSONObject response = new JSONObject();
        try {
            if (phone.isEmpty()) {
                noSim(response);
            } else {
                response.put("resultCode", 103000);
                response.put("desc", "success");
                response.put("token", "oneclick-" + phone);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onGetTokenComplete(++requestCount, response);
    }

    private static void noSim(JSONObject response) throws JSONException {
        response.put("resultCode", 200010);
        response.put("desc", "无法识别SIM卡或没有SIM卡");
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
