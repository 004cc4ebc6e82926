// Stand-in for China Telecom's one-click login SDK CtAuth (cn.com.chinatelecom.account.api), which
// is not served. A sign-in service, not rebuilt: it answers as a device would from its SIM card,
// which the Java system property stub.phone stands for (the SIM's phone number; absent or empty:
// no SIM card). With a SIM card the pre-code request gives the masked number and the access code
// "oneclick-" followed by the phone number; without one it fails with result -8001. The listener
// is called at once, on the caller's thread.
package cn.com.chinatelecom.account.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CtAuth {

    private static CtAuth instance;

    private CtAuth() {
    }

    public static synchronized CtAuth getInstance() {
        if (instance == null) {
            instance = new CtAuth();
        }
        return instance;
    }

    /** logger: where the SDK would trace its requests; this stand-in traces nothing. */
    public void init(Context context, String appId, String appSecret, Object logger) {
    }

    public void requestPreCode(CtSetting setting, ResultListener listener) {
        String phone = System.getProperty("stub.phone", "");
        JSONObject result = new JSONObject();
        try {
            if (phone.isEmpty()) {
                result.put("result", -8001);
                result.put("msg", "未检测到SIM卡");
            } else {
                JSONObject data = new JSONObject();
                data.put("number", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                data.put("accessCode", "oneclick-" + phone);
                result.put("result", 0);
                result.put("msg", "success");
                result.put("data", data);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result.toString());
    }
}
