// Stand-in for the one-click login SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk), which is
// not served. A sign-in service, not rebuilt; it runs the login through the SDK's carrier classes
// kept in this tree (com.chuanglan.shanyan_sdk.carrier) and, through them, the carriers' stand-in
// SDKs, which answer from the Java system property stub.phone (see utils.AppSysMgr).
// LoginStart: without a SIM card the listener gets 1009. Otherwise SignalInfoCollector gives the
// SIM's operator code, PreFetchManager pre-fetches the number with that operator's SDK and, on
// success (1022), CarrierAuthManager logs in with it. Every result code the carrier classes report
// goes to the listener, on the main thread: 1000 with the JSON that AutoLoginUtils reads, whose
// accessToken is "oneclick-" followed by the phone number; 1020 for a SIM of another operator;
// 1023, 1003, 1008 and the others for the failures the carrier classes name.
// This app has no one-click login account, so the app id and key are empty.
package com.chuanglan.shanyan_sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.carrier.CarrierAuthManager;
import com.chuanglan.shanyan_sdk.carrier.PreFetchManager;
import com.chuanglan.shanyan_sdk.carrier.SignalInfoCollector;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;

public class OneKeyLoginManager {

    public static final String APP_ID = "";
    public static final String APP_KEY = "";

    private static OneKeyLoginManager instance;
    private OneKeyLoginListener listener;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /** timeOut: seconds each carrier step may take. */
    public void setOneKeyLoginListener(int timeOut, OneKeyLoginListener listener) {
        this.listener = listener;
        CarrierAuthManager.getInstance().setTimeout(timeOut);
    }

    public void LoginStart() {
        final Context context = ActivityThread.currentApplication();
        SignalInfoCollector.getInstance().init(context);
        String subscriberId = SignalInfoCollector.getInstance().getSubscriberId();
        if (AppStringUtils.isEmpty(subscriberId)) {
            report(1009, "未检测到SIM卡");
            return;
        }
        AuthnHelper authnHelper = AuthnHelper.getInstance(context);
        CarrierAuthManager.getInstance().init(context, APP_ID, APP_KEY, authnHelper);
        CarrierAuthManager.getInstance().setCallback(new CarrierAuthManager.AuthCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResultWithData(int code, String status, String token) {
                report(code, status);
            }

            @Override
            public void onResult(int code, String status) {
                report(code, status);
            }
        });
        PreFetchManager.getInstance().init(context, authnHelper);
        PreFetchManager.getInstance().setCallback(new PreFetchManager.PreFetchCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, String message) {
                report(code, message);
            }

            @Override
            public void onResultWithData(int code, String message, String extraData, String carrier) {
                CarrierAuthManager.getInstance().login(carrier, APP_ID, APP_KEY, extraData);
            }
        });
        PreFetchManager.getInstance().preFetch(operatorOf(subscriberId), APP_ID, APP_KEY);
    }

    /** The operator of an IMSI or operator code, by its MCC and MNC; null for another operator. */
    private static String operatorOf(String subscriberId) {
        String code = subscriberId.length() > 5 ? subscriberId.substring(0, 5) : subscriberId;
        switch (code) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return null;
        }
    }

    private void report(final int code, final String result) {
        final OneKeyLoginListener target = listener;
        if (target == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.getPhoneCode(code, result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.getPhoneCode(code, result);
                }
            });
        }
    }
}
