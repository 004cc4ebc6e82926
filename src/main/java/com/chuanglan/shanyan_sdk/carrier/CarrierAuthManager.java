/*
 * Runs the one-click login for whichever of three carriers the caller names, and reports each
 * outcome through one registered AuthCallback. init stores the context, the CMCC helper and the
 * appId/appKey pair, and it has to run before login. login queues a task on a single-thread
 * executor: the task fires onStart and hands off to one carrier routine, which moves to the main
 * thread before calling that carrier's SDK. A CMCC or CUCC token goes through submitAuthResult,
 * which signs it and reports code 1000; a CTCC success instead opens a login activity. Many
 * failure paths blank the cached carrier keys in shared preferences.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import com.chuanglan.shanyan_sdk.utils.AbActivityUtils;
import com.chuanglan.shanyan_sdk.utils.AbObtainUtil;
import com.chuanglan.shanyan_sdk.utils.AbUniqueCodeUtil;
import com.chuanglan.shanyan_sdk.utils.AppNetworkMgr;
import com.chuanglan.shanyan_sdk.utils.AppSharePreferenceMgr;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.AppSysMgr;
import com.chuanglan.shanyan_sdk.utils.L;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.api.UiHandler;
import com.sdk.mobile.manager.OauthManager;
import com.sdk.mobile.manager.UiConfig;
import com.sdk.mobile.manager.UiOauthManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三大运营商一键登录统一管理类
 */
public class CarrierAuthManager {

    /**
     * Lazily created with double-checked locking. The field is volatile so another thread cannot
     * see a half-built instance; every caller shares the one object and so shares its callback,
     * timeout and fields.
     */
    private static volatile CarrierAuthManager instance;
    private Context context;
    private Handler mainHandler;

    /**
     * These are set only by init. submitAuthResult signs with these values, not with the
     * appId/appKey passed to login, so the two pairs can differ.
     */
    private String appId, appKey;
    /**
     * Written only when a CTCC pre-code request succeeds. The activity launch reads them later
     * through the fields, not through local copies.
     */
    private String phoneNumber, accessCode;
    private AuthnHelper authnHelper;

    /**
     * One value drives two SDKs. CUCC receives it unchanged through UiConfig.setTimeOut, and CTCC
     * scales it inside startCtccLogin.
     */
    private int timeout = 10; // 默认超时时间
    /**
     * Because the pool has one thread, login tasks run one after another in submission order. Each
     * task only dispatches to the main thread, so it ends quickly.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Every notify method checks this for null, so results are silently dropped when no callback
     * is set.
     */
    private AuthCallback callback;

    /**
     * 获取单例实例
     */
    public static CarrierAuthManager getInstance() {
        if (instance == null) {
            synchronized (CarrierAuthManager.class) {
                if (instance == null) {
                    instance = new CarrierAuthManager();
                }
            }
        }
        return instance;
    }

    /**
     * 运营商认证回调接口
     */
    public interface AuthCallback {
        /** 认证开始 */
        void onStart();

        /** 认证结果（带token） */
        void onResultWithData(int code, String status, String token);

        /** 认证结果（仅状态信息） */
        void onResult(int code, String status);
    }

    /**
     * Called from login on the executor thread, not the main thread.
     */
    public void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Only the success path in submitAuthResult uses this overload, with code 1000, the signed
     * JSON as status and the bare token.
     */
    public void notifyResult(int code, String status, String token) {
        if (callback != null) {
            callback.onResultWithData(code, status, token);
        }
    }

    /**
     * Used by every failure path. For CMCC and CUCC the status carries the SDK response as a JSON
     * string; for the fixed local errors it carries a text message.
     */
    public void notifyResult(int code, String status) {
        if (callback != null) {
            callback.onResult(code, status);
        }
    }

    /**
     * 设置认证超时时间
     * @param timeout 超时时间
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 设置认证回调
     * @param callback 回调接口，可为null
     */
    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    /**
     * 在主线程执行任务
     */
    private void runOnMainThread(Runnable action) {
        // A new Handler is built on each call. When the caller is already on the main looper the
        // action runs inline and synchronously; otherwise it is queued. On the executor thread
        // myLooper() returns null, so login always queues.
        mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * 初始化运营商认证模块
     * @param context 应用上下文
     * @param appId 应用ID
     * @param appKey 应用密钥
     * @param helper 移动认证Helper对象
     */
    public void init(Context context, String appId, String appKey, AuthnHelper helper) {
        // login depends on these fields: context for the network check, preferences and SDK
        // managers, authnHelper for CMCC, and appId/appKey for signing. A login before init fails
        // on null fields.
        this.context = context;
        this.authnHelper = helper;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * 执行运营商登录流程
     * @param operator 运营商类型（CMCC/CUCC/CTCC）
     * @param appId 应用ID
     * @param appKey 应用密钥
     * @param initKey 联通initKey（CUCC专用）
     */
    public void login(final String operator, final String appId, final String appKey, final String initKey) {
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                // onStart fires before the operator is checked, so even the 1020 rejection is
                // preceded by onStart.
                notifyStart();
                
                // This catch only covers the operator check and dispatch on the executor thread.
                // The carrier routines post their work to the main thread, so exceptions thrown
                // there are not caught here.
                try {
                    // 统一处理未知运营商
                    if (operator == null) {
                        // Same code and message as the default branch, because a switch on a null
                        // String would throw.
                        notifyResult(1020, "非三大运营商，无法使用一键登录");
                        return;
                    }

                    // 根据运营商执行对应登录流程
                    switch (operator) {
                        // The match is exact and case-sensitive, so "cmcc" falls to the default
                        // and reports 1020.
                        case "CMCC":
                            startCmccLogin(appId, appKey);
                            break;
                        case "CUCC":
                            startCuccLogin(appId, appKey, initKey);
                            break;
                        case "CTCC":
                            startCtccLogin(appId, appKey);
                            break;
                        default:
                            notifyResult(1020, "非三大运营商，无法使用一键登录");
                            break;
                    }
                } catch (Exception e) {
                    // 忽略登录流程中的异常
                }
            }
        };
        // Returns at once. Every result arrives later through the callback.
        executor.execute(task); // 在单线程池中异步执行
    }

    /**
     * 移动登录流程
     */
    private void startCmccLogin(String appId, String appKey) {
        // Checks mobile data and calls the CMCC helper from the main thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 检查移动数据是否开启
                if (!AppNetworkMgr.getMobileDataState(context, null)) {
                    // Reports 1008 without touching cached keys, so a later retry after mobile
                    // data is enabled still has them.
                    notifyResult(1008, "请打开蜂窝移动网络");
                    return;
                }

                // 调用移动SDK获取Token
                authnHelper.loginAuth(appId, appKey, new TokenListener() {
                    @Override
                    public void onGetTokenComplete(int what, JSONObject response) {
                        L.e("mySyTest", "mCMCCLogin----->onGetTokenComplete:" + what);
                        
                        // 返回为空
                        if (response == null) {
                            // A null response clears the cached keys and reports 1003 with a fixed
                            // message instead of response data.
                            clearCachedKeys();
                            notifyResult(1003, "SDK获取token失败");
                            return;
                        }

                        // 处理成功/失败回调
                        handleCmccResponse(response);
                    }
                });
            }
        });
    }

    /**
     * 处理移动SDK回调结果
     */
    private void handleCmccResponse(JSONObject response) {
        // The response falls into one of three shapes: it has both token and resultCode, it has
        // only resultCode, or it has neither.
        if (response.has("token") && response.has("resultCode")) {
            String token = response.optString("token");
            int resultCode = response.optInt("resultCode");

            // 成功回调
            if (resultCode == 103000) {
                // 103000 is the only value treated as success. uiHandler is null here, which is
                // allowed because submitAuthResult touches it only for CUCC.
                submitAuthResult("CMCC", token, null);
            } else {
                // A token with any other resultCode reports 1015 and clears the keys.
                clearCachedKeys();
                notifyResult(1015, response.toString());
            }
        } else if (response.has("resultCode")) {
            // 错误码处理
            int errorCode = response.optInt("resultCode");
            
            // The result depends on the code. For example, {"resultCode":200020} maps to 1011 and
            // keeps the cached keys, while {"resultCode":102101} maps to 1007 and clears them. Any
            // unlisted code falls to the default: clear, then 1003.
            switch (errorCode) {
                case 102101:
                case 102102:
                case 102103:
                case 200025:
                    clearCachedKeys();
                    notifyResult(1007, response.toString());
                    break;
                // 1011 and 1013 are the only CMCC failures that leave the cached keys in place.
                case 102121:
                case 200020:
                    notifyResult(1011, response.toString());
                    break;
                case 200060:
                    notifyResult(1013, response.toString());
                    break;
                default:
                    clearCachedKeys();
                    notifyResult(1003, response.toString());
            }
        } else {
            // With no resultCode at all, the response reports 1007 and clears the keys, like the
            // first error group.
            clearCachedKeys();
            notifyResult(1007, response.toString());
        }
    }

    /**
     * 联通登录流程
     */
    private void startCuccLogin(String appId, String appKey, String initKey) {
        // Builds the CUCC SDK's own login UI on the main thread. Either branch ends in the same
        // success and failure handling.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 配置UI参数
                UiConfig uiConfig = new UiConfig();
                // Passes the shared timeout field unchanged; the other settings are fixed values.
                uiConfig.setTimeOut(timeout);
                uiConfig.setMode(0);
                uiConfig.setStarMessage("正在登陆...");
                uiConfig.setAdapterSystemBar(true);
                uiConfig.setShowLoading(true);

                // checkInit(initKey) is evaluated twice, once inside this call and once in the
                // branch test. Only a value above 3000 selects the pre-open path.
                L.e("mySyTest", "mCUCCLogin----->initKey:" + initKey + "       时长："
                        + OauthManager.getInstance(context).checkInit(initKey));
                
                // 预取号时长超过3000时使用预取号结果登录
                if (OauthManager.getInstance(context).checkInit(initKey) > 3000L) {
                    // Only this branch hands initKey to the SDK. The regular branch below opens
                    // the activity without it.
                    UiOauthManager.getInstance(context).preOpenOauthActivityForCode(initKey, uiConfig, 
                            new UiOauthListener() {
                        @Override
                        public void onSuccess(OauthResultMode response, UiHandler uiHandler) {
                            try {
                                L.e("mySyTest", "mCUCCLogin--    预取号流程--->onSuccess:" + response);
                                
                                // If getObject() returns null, toString throws. The catch below
                                // turns that into 1003 with the response JSON.
                                String token = response.getObject().toString();
                                int resultCode = response.getCode();
                                
                                // 校验结果
                                if (AppStringUtils.isEmpty(token) || resultCode != 0) {
                                    // An empty token or any non-zero code counts as failure, even
                                    // when the SDK called onSuccess.
                                    clearCachedKeys();
                                    notifyResult(1003, buildResultJson(response));
                                    return;
                                }
                                
                                // 生成认证结果并回调
                                submitAuthResult("CUCC", token, uiHandler);
                            } catch (Exception e) {
                                // Any exception during validation or signing is reported the same
                                // way as a rejected token.
                                clearCachedKeys();
                                notifyResult(1003, buildResultJson(response));
                            }
                        }

                        @Override
                        public void onFailed(OauthResultMode response, UiHandler uiHandler) {
                            // SDK-reported failures share code 1003 with local validation
                            // failures; only the JSON body tells them apart.
                            clearCachedKeys();
                            notifyResult(1003, buildResultJson(response));
                        }
                    });
                } else {
                    // 常规登录流程
                    UiOauthManager.getInstance(context).openOauthActivityForCode(uiConfig, 
                            new UiOauthListener() {
                        @Override
                        public void onSuccess(OauthResultMode response, UiHandler uiHandler) {
                            try {
                                L.e("mySyTest", "mCUCCLogin----->onSuccess:" + response);
                                
                                // Applies the same checks as the pre-open branch. Only the SDK
                                // entry point and the missing initKey differ.
                                String token = response.getObject().toString();
                                int resultCode = response.getCode();
                                
                                // 校验结果
                                if (AppStringUtils.isEmpty(token) || resultCode != 0) {
                                    clearCachedKeys();
                                    notifyResult(1003, buildResultJson(response));
                                    return;
                                }
                                
                                // 生成认证结果并回调
                                submitAuthResult("CUCC", token, uiHandler);
                            } catch (Exception e) {
                                clearCachedKeys();
                                notifyResult(1003, buildResultJson(response));
                            }
                        }

                        @Override
                        public void onFailed(OauthResultMode response, UiHandler uiHandler) {
                            L.e("mySyTest", "mCUCCLogin----->onFailed:" + response);
                            clearCachedKeys();
                            notifyResult(1003, buildResultJson(response));
                        }
                    });
                }
            }
        });
    }

    /**
     * 电信登录流程
     */
    private void startCtccLogin(String appId, String appKey) {
        // The CTCC flow first requests a pre-code. On success it opens the app's own login
        // activity instead of calling submitAuthResult.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // 检查移动数据是否开启
                if (!AppNetworkMgr.getMobileDataState(context, null)) {
                    // Like CMCC, this reports 1008 and keeps the cached keys.
                    notifyResult(1008, "请打开蜂窝移动网络");
                    return;
                }

                // 初始化电信SDK
                CtAuth.getInstance().init(context, appId, appKey, null);
                
                // 配置电信SDK超时参数
                int timeoutMs = timeout * 500;
                // Two values are half-scaled and the third is full. With the default timeout of
                // 10, CtSetting receives 5000, 5000 and 10000.
                CtSetting ctSetting = new CtSetting(timeoutMs, timeoutMs, 1000 * timeout);

                // 请求预授权码
                CtAuth.getInstance().requestPreCode(ctSetting, new ResultListener() {
                    @Override
                    public void onResult(String result) {
                        // Any JSON error in this block ends in the parse-error result below.
                        try {
                            L.e("mySyTest", "mCTCCLogin----->onResult");
                            
                            // 空结果处理
                            if (result == null || result.equals("")) {
                                // Null and "" are treated alike. This path reports 1003 without
                                // clearing keys.
                                notifyResult(1003, "电信SDK未知异常");
                                return;
                            }
                            
                            // 解析结果
                            JSONObject responseJson = new JSONObject(result);
                            // optInt returns 0 when "result" is absent, so a body without it
                            // enters the success branch. getJSONObject then throws, and the catch
                            // reports the parse error.
                            int resultCode = responseJson.optInt("result");
                            
                            // 成功回调
                            if (resultCode == 0) {
                                JSONObject dataJson = responseJson.getJSONObject("data");
                                if (dataJson != null) {
                                    // optString yields "" for a missing key, which the emptiness
                                    // check below rejects.
                                    phoneNumber = dataJson.optString("number");
                                    accessCode = dataJson.optString("accessCode");
                                    
                                    // 号码和accessCode非空时启动登录Activity
                                    if (!AppStringUtils.isEmpty(phoneNumber) && !AppStringUtils.isEmpty(accessCode)) {
                                        // Success here sends no callback. The launched activity
                                        // receives the number and accessCode, and the method
                                        // returns so the 1003 below is skipped.
                                        runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AbActivityUtils.startShanYanOneKeyActivity(context, accessCode, phoneNumber);
                                            }
                                        });
                                        return;
                                    }
                                }
                            }
                            
                            // 失败/异常回调
                            notifyResult(1003, result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The raw result string is not included; only the fixed parse-error
                            // message is reported.
                            notifyResult(1003, "电信本地数据解析异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 生成带签名的认证结果并回调
     */
    private void submitAuthResult(String operator, String token, UiHandler uiHandler) {
        // 生成公共参数
        String timestamp = AbUniqueCodeUtil.getNetworkTime();
        // A fresh UUID and the network time make each signed result unique.
        String randoms = AbUniqueCodeUtil.getUUID();
        String device = AppSysMgr.getManufacturer();

        // 生成签名
        Map<String, Object> signParams = new HashMap<>();
        // The signature covers the same seven fields that are placed in authJson below, excluding
        // the sign itself.
        signParams.put("appId", appId);
        signParams.put("accessToken", token);
        signParams.put("telecom", operator);
        signParams.put("timestamp", timestamp);
        signParams.put("randoms", randoms);
        // The version literal appears here and again at the JSON step. Both must match, or the
        // sign will not correspond to the fields sent.
        signParams.put("version", "2.1.0");
        signParams.put("device", device);
        // Signs with the appKey from init, not the one passed to login.
        String sign = AbObtainUtil.getSign(signParams, appKey);

        // 构建结果参数
        JSONObject authJson = new JSONObject();
        // If a put throws, the JSON is reported as built so far, still with code 1000.
        try {
            authJson.put("appId", appId);
            authJson.put("accessToken", token);
            authJson.put("telecom", operator);
            authJson.put("timestamp", timestamp);
            authJson.put("randoms", randoms);
            authJson.put("device", device);
            authJson.put("version", "2.1.0");
            authJson.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 联通专属UI处理
        if (operator.equals("CUCC")) {
            // Only CUCC supplies a UiHandler. Its login UI is dismissed and finished before the
            // success callback fires.
            uiHandler.disMiss();
            uiHandler.finish();
        }

        // 回调结果
        notifyResult(1000, authJson.toString(), token);
    }

    /**
     * 构建联通SDK返回结果JSON
     */
    private String buildResultJson(OauthResultMode response) {
        // Flattens an OauthResultMode into the status string of CUCC failures.
        JSONObject resultJson = new JSONObject();
        try {
            // code and status are forced to strings. msg, obj and seq are added only when
            // non-null, so absent fields are simply missing from the JSON.
            resultJson.put("code", "" + response.getCode());
            resultJson.put("status", "" + response.getStatus());
            
            if (response.getMsg() != null) {
                resultJson.put("msg", response.getMsg());
            }
            if (response.getObject() != null) {
                resultJson.put("obj", response.getObject());
            }
            if (response.getSeq() != null) {
                resultJson.put("seq", response.getSeq());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultJson.toString();
    }

    /**
     * 清除缓存的appId/appKey
     */
    private void clearCachedKeys() {
        // Overwrites eight preference entries with empty strings. Three are the CMCC/CTCC/CUCC
        // appid-appkey pairs and two are the CTCC "General" pair, so all carriers lose their
        // cached keys after one carrier's failure.
        AppSharePreferenceMgr.put(context, "cmccAppid", "");
        AppSharePreferenceMgr.put(context, "cmccAppkey", "");
        AppSharePreferenceMgr.put(context, "ctccAppid", "");
        AppSharePreferenceMgr.put(context, "ctccAppkey", "");
        AppSharePreferenceMgr.put(context, "cuccAppid", "");
        AppSharePreferenceMgr.put(context, "cuccAppkey", "");
        AppSharePreferenceMgr.put(context, "ctccGeneralAppId", "");
        AppSharePreferenceMgr.put(context, "ctccGeneralAppKey", "");
    }
}
