/*
 * Sends the two password requests as authenticated POSTs and reports success through
 * package-private listeners. Both methods build the request the same way: caller parameters, a
 * Bearer token header, and a proxy callback that unwraps an ApiResults<String> to its String
 * payload. The listener is invoked only from onPostSuccess, so the caller hears nothing from this
 * class when a request does not succeed.
 */
package com.hf.firefox.op.presenter.setpasswordpre;

import android.content.Context;

import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

public class SetPwdNet {
    private final Context context;

    public SetPwdNet(Context context) {
        this.context = context;
    }

    public void set(HttpParams params, SetPwdLisetner lisetner){
        EasyHttp.post(ApiUrl.setpass)
                .params(params)
                .headers("Authorization","Bearer "+ SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // The payload string is ignored; only completion matters.
                        lisetner.setPwdSuccess();
                    }
                }) {});
    }

    public void reset(HttpParams params,ResetPwdLisetner lisetner){
        EasyHttp.post(ApiUrl.editPassword)
                .params(params)
                .headers("Authorization","Bearer "+ SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        lisetner.resetPwdSuccess();
                    }
                }) {});
    }
}
