/*
 * Sends message-centre requests, each with a bearer token read from SPUtils when the request is
 * built, and reports back through one listener interface per request. The activity and system list
 * calls parse the unwrapped payload string with Gson into MsgDataBean and then split the result
 * into data and no-data. The mark-read calls ignore the payload and only signal success. Reading
 * an activity message and reading a system message hit the same message endpoint and differ only
 * in parameters and listener. None of the methods override onError, so no listener is told about
 * failures.
 */
package com.hf.firefox.op.presenter.messagepre;

import android.content.Context;

import com.google.gson.Gson;
import com.hf.firefox.op.bean.MsgDataBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

public class MsgNet {
    private final Context context;

    public MsgNet(final Context context) {
        this.context = context;
    }

    /**
     * This is the only POST here; the other requests use GET.
     */
    public void readAll(HttpParams params, final MsgListener listener) {
        // The token is fetched on every call, so a token saved after login applies to the next
        // request.
        EasyHttp.post(ApiUrl.messageallRead)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new
                        CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        listener.readAllSuccess();
                    }
                }) {
                });

    }

    public void activeMessage(HttpParams params, final MsgActiveListener listener) {
        EasyHttp.get(ApiUrl.activityMessage)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new
                        CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // s is the payload that CallBackProxy took out of ApiResults, so it must
                        // itself be JSON shaped like MsgDataBean. An empty string makes Gson
                        // return null, which leads to noData. Malformed JSON makes fromJson throw
                        // inside this callback.
                        MsgDataBean msgDataBean = new Gson().fromJson(s, MsgDataBean.class);
                        // A bean with a null or zero-length data list counts as no data. For
                        // example, {"data":[]} calls noData.
                        if (msgDataBean != null && msgDataBean.getData() != null && msgDataBean.getData().size() > 0) {
                            listener.activeMsgSuccess(msgDataBean);
                        }else {
                            listener.noData();
                        }
                    }
                }) {
                });

    }

    public void readActiveMsg(HttpParams params, final MsgReadActiveListener listener) {
        // Uses the same endpoint as readSystemMsg. Which message is marked depends entirely on the
        // parameters.
        EasyHttp.get(ApiUrl.message)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new
                        CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        listener.readActiveMsgSuccess();
                    }
                }) {
                });

    }
    /**
     * Works like activeMessage but reads the system endpoint and reports to the system listener.
     */
    public void systemMessage(HttpParams params, final MsgSystemListener listener) {
        EasyHttp.get(ApiUrl.systemMessage)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new
                        CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        MsgDataBean msgDataBean = new Gson().fromJson(s, MsgDataBean.class);
                        if (msgDataBean != null && msgDataBean.getData() != null && msgDataBean.getData().size() > 0) {
                            listener.systemMsgSuccess(msgDataBean);
                        }else {
                            listener.noData();
                        }
                    }
                }) {
                });

    }

    /**
     * Uses the same endpoint as readActiveMsg, with the system screen's parameters.
     */
    public void readSystemMsg(HttpParams params, final MsgReadSystemListener listener) {
        EasyHttp.get(ApiUrl.message)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new
                        CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        listener.readSystemMsgSuccess();
                    }
                }) {
                });

    }
}
