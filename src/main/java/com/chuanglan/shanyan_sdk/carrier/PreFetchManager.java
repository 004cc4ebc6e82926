/*
 * Runs the carrier-specific pre-fetch that comes before login and reports it through one
 * PreFetchCallback. init must first supply the context and CMCC helper. preFetch fires onStart,
 * then picks a carrier branch on the caller's thread. Success is reported as 1022 through
 * onResultWithData with the carrier name, and failure as 1023 (or 1020 for an unknown carrier)
 * through onResult. For CUCC the extra data is the initKey that CarrierAuthManager.login takes for
 * its CUCC flow.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.L;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.sdk.base.api.CallBack;
import com.sdk.mobile.manager.OauthManager;

import org.json.JSONObject;

/**
 * 三大运营商预取号统一管理类
 */
public class PreFetchManager {

    // 单例实例
    private static volatile PreFetchManager instance;
    
    // 上下文句柄
    private Context context;
    
    // 移动认证Helper
    private AuthnHelper authnHelper;
    
    // 移动预取号次数
    private int preFetchCount = 0;
    
    // 预取号回调接口
    private PreFetchCallback callback;

    /**
     * 获取单例实例
     * @return PreFetchManager实例
     */
    public static PreFetchManager getInstance() {
        // Double-checked lazy singleton, so all callers share one callback and one pre-fetch
        // counter.
        if (instance == null) {
            synchronized (PreFetchManager.class) {
                if (instance == null) {
                    instance = new PreFetchManager();
                }
            }
        }
        return instance;
    }

    /**
     * 预取号回调接口
     */
    public interface PreFetchCallback {
        /**
         * 预取号开始回调
         */
        void onStart();

        /**
         * 预取号结果回调（无额外数据）
         * @param code 错误码
         * @param message 结果描述
         */
        void onResult(int code, String message);

        /**
         * 预取号结果回调（带额外数据）
         * @param code 错误码
         * @param message 结果描述
         * @param extraData 附加数据（如联通initKey）
         * @param carrier 运营商类型
         */
        void onResultWithData(int code, String message, String extraData, String carrier);
    }

    /**
     * 设置预取号回调
     * @param callback 回调接口，可为null
     */
    public void setCallback(PreFetchCallback callback) {
        this.callback = callback;
    }

    /**
     * 触发预取号开始回调
     */
    private void notifyStart() {
        // All three notify methods do nothing when no callback is set.
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * 触发预取号结果回调（无额外数据）
     */
    private void notifyResult(int code, String message) {
        if (callback != null) {
            callback.onResult(code, message);
        }
    }

    /**
     * 触发预取号结果回调（带额外数据）
     */
    private void notifyResultWithData(int code, String message, String extraData, String carrier) {
        if (callback != null) {
            callback.onResultWithData(code, message, extraData, carrier);
        }
    }

    /**
     * 初始化预取号模块
     * @param context 应用上下文
     * @param helper 移动认证Helper
     */
    public void init(Context context, AuthnHelper helper) {
        // The CUCC branch needs context and the CMCC branch needs authnHelper, so init must run
        // before preFetch.
        this.context = context;
        this.authnHelper = helper;
    }

    /**
     * 执行预取号
     * @param carrier 运营商类型
     * @param appId 应用ID
     * @param appKey 应用密钥
     */
    public void preFetch(final String carrier, final String appId, final String appKey) {
        // 触发开始回调
        notifyStart();
        
        // 统一处理未知运营商
        if (carrier == null) {
            // onStart has already fired, so even this rejection follows a start notification.
            notifyResult(1020, "非三大运营商，无法使用一键登录");
            return;
        }

        // 按运营商拆分预取号逻辑
        switch (carrier) {
            // Names must match exactly. Any other string reports 1020 like null.
            case "CMCC":
                preFetchCmcc(appId, appKey);
                break;
            case "CUCC":
                preFetchCucc();
                break;
            case "CTCC":
                preFetchCtcc();
                break;
            default:
                notifyResult(1020, "非三大运营商，无法使用一键登录");
                break;
        }
    }

    /**
     * 电信预取号
     */
    private void preFetchCtcc() {
        // The CTCC branch makes no SDK call. It reports 1022 at once with empty extra data, and
        // its real request happens only at login.
        notifyResultWithData(1022, "电信预初始化完成", "", "CTCC");
    }

    /**
     * 联通预取号
     */
    private void preFetchCucc() {
        L.e("mySyTest", "mCUCCLogin--    预取号流程--->开始");

        String operator = "CUCC";
        // The outcome arrives in one of the two callbacks below.
        OauthManager.getInstance(context).preInit(0, 5, new CallBack<Object>() {
            @Override
            public void onFailed(int code, int status, String message) {
                L.e("mySyTest", "mCUCCLogin--    预取号流程--->失败    code:" + code 
                        + "     status:" + status + "      msg:" + message);
                // On failure only the SDK message is passed on; code and status are dropped.
                notifyResult(1023, message);
            }

            @Override
            public void onSuccess(int code, String message, int status, Object result, String extra) {
                // result.toString() becomes the initKey carried in extraData. A null result would
                // throw inside this callback.
                String initKey = result.toString();
                L.e("mySyTest", "mCUCCLogin--    预取号流程--->成功     initKey：" + initKey);
                notifyResultWithData(1022, "联通预初始化完成", initKey, operator);
            }
        });
    }

    /**
     * 移动预取号
     * @param appId 应用ID
     * @param appKey 应用密钥
     */
    private void preFetchCmcc(String appId, final String appKey) {
        String operator = "CMCC";
        // The counter grows on every CMCC pre-fetch and is never reset. It is read only by the
        // next call.
        preFetchCount++;
        L.e("mySyTest", "mCMCCLogin--  预取号开始------》" + preFetchCount);

        // 调用移动SDK预取号
        authnHelper.getPhoneInfo(appId, appKey, 5000L, new TokenListener() {
            @Override
            public void onGetTokenComplete(int requestCode, JSONObject response) {
                L.e("mySyTest", "mCMCCLogin--  预取号结束------》" + requestCode);
                
                // 校验返回结果
                if (response == null || !response.has("resultCode")) {
                    // A null response is reported as the text "null" through String.valueOf. A
                    // response without resultCode is reported as its JSON text.
                    notifyResult(1023, String.valueOf(response));
                    return;
                }

                int resultCode = response.optInt("resultCode");
                // 预取号成功
                if (resultCode == 103000) {
                    // 103000 is the only success value, matching the check in CarrierAuthManager's
                    // CMCC login.
                    notifyResultWithData(1022, "移动预初始化完成", "", operator);
                } 
                // 预取号失败
                else {
                    notifyResult(1023, response.toString());
                }
            }
        });
    }
}
