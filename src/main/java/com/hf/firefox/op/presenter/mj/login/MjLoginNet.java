/*
 * Sends the two login-screen requests as EasyHttp POSTs and turns their successes into listener
 * calls. login posts to the signup endpoint and hands a Gson-parsed MjLoginBean to its listener.
 * sendCode posts to the auth-code endpoint and only signals that it succeeded. Neither method
 * overrides onError, so failures are left to CustomCallBackMj and never reach the listeners.
 */
package com.hf.firefox.op.presenter.mj.login;

import android.content.Context;

import com.google.gson.Gson;
import com.hf.firefox.op.bean.mj.MjLoginBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

public class MjLoginNet {

    private Context context;

    public MjLoginNet(Context context) {
        this.context = context;
    }

    public void login(HttpParams httpParams, MjLoginListenter loginListenter) {

        EasyHttp.post(ApiUrl.accountsSignup).params(httpParams)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {

                        // When PhoneUtils.checkIsNotNull rejects the body, no callback fires at
                        // all, so the caller never hears back.
                        if (PhoneUtils.checkIsNotNull(s)){

                            MjLoginBean loginBean = new Gson().fromJson(s,MjLoginBean.class);

                            loginListenter.loginSuccess(loginBean);
                        }
                    }
                });
    }

    public void sendCode(HttpParams httpParams, MjLoginCodeListener codeListener) {

        EasyHttp.post(ApiUrl.authCodes).params(httpParams)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // The response body is ignored, so the view always receives the same fixed
                        // literal.
                        codeListener.codeSuccess("成功");
                    }
                });

    }
}
