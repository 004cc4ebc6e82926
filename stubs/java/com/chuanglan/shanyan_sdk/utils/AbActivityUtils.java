// Stand-in for the one-click login SDK's AbActivityUtils (com.chuanglan.shanyan_sdk.utils), which
// is not served. The SDK would open its authorization page for a China Telecom number, where the
// user confirms the masked number. A sign-in service, not rebuilt: the stand-in shows no page,
// takes the user's confirmation as given and reports the login through CarrierAuthManager as the
// other carriers' logins are reported: code 1000 with the request fields (telecom CTCC, the
// access code as accessToken) and their signature.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.carrier.CarrierAuthManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AbActivityUtils {

    public static void startShanYanOneKeyActivity(Context context, String accessCode, String phoneNumber) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("appId", OneKeyLoginManager.APP_ID);
        fields.put("accessToken", accessCode);
        fields.put("telecom", "CTCC");
        fields.put("timestamp", AbUniqueCodeUtil.getNetworkTime());
        fields.put("randoms", AbUniqueCodeUtil.getUUID());
        fields.put("version", "2.1.0");
        fields.put("device", AppSysMgr.getManufacturer());
        String sign = AbObtainUtil.getSign(fields, OneKeyLoginManager.APP_KEY);
        JSONObject result = new JSONObject();
        try {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                result.put(field.getKey(), field.getValue());
            }
            result.put("sign", sign);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        CarrierAuthManager.getInstance().notifyResult(1000, result.toString(), accessCode);
    }
}
