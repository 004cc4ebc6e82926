/*
 * Performs every login-related request through EasyHttp. Code sending, code login, password login
 * and password reset go out as POSTs without a token. App start and channel activation are GETs
 * that carry the Bearer token from SPUtils. CallBackProxy unwraps each response, and its success
 * handler forwards to the listener passed with that call; no state besides the Context is kept
 * between calls.
 */
package com.hf.firefox.op.presenter.loginpre;

import android.content.Context;

import com.hf.firefox.op.bean.DataLoginBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class LoginNet {
    private final Context context;

    public LoginNet(Context context) {
        this.context = context;
    }
    
    public void sendCode(HttpParams httpParams, final LoginNetListener listener){
        EasyHttp.post(ApiUrl.getCode)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // The server's string is ignored; the listener always gets the same fixed
                        // message, so the view cannot show any text from the server.
                        listener.sendCodeSuccess("成功");
                    }
                }){});
    }

    public void login(HttpParams httpParams, final CodeLoginListener listener){
        EasyHttp.post(ApiUrl.codelogin)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<DataLoginBean>, DataLoginBean>(new CustomCallBack2<DataLoginBean>(context) {
                    @Override
                    public void onPostSuccess(DataLoginBean dataLoginBean) {
                        // A null login bean skips the callback, so the caller sees no outcome for
                        // an empty success body.
                        if(dataLoginBean!=null){
                            listener.loginSuccess(dataLoginBean);
                        }
                    }
                }){});
    }

    public void getAppStart(HttpParams httpParams, final AppStartListener listener){
        // Parses against EasyHttp's own ApiResult wrapper and discards the returned string; only
        // the success signal reaches the listener.
        EasyHttp.get(ApiUrl.appstart)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResult<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        listener.appStartSuccess();
                    }
                }){});
    }

    public void getActivate(HttpParams httpParams, final ActivateListener listener){
        EasyHttp.get(ApiUrl.channelactivate)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        listener.activateSuccess();
                    }

                    // Errors also call activateSuccess after the base error handling runs, so the
                    // caller moves on whether or not activation worked.
                    @Override
                    protected void onPostError(String msg) {
                        // Runs CustomCallBack2's own error handling before the flow continues.
                        super.onPostError(msg);
                        listener.activateSuccess();
                    }
                }){});
    }

    public void loginForPassword(HttpParams httpParams, final PasswordLoginListener listener){
        EasyHttp.post(ApiUrl.loginForPassword)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<DataLoginBean>, DataLoginBean>(new CustomCallBack2<DataLoginBean>(context) {
                    @Override
                    public void onPostSuccess(DataLoginBean dataLoginBean) {
                        // As with code login, a null bean produces no callback.
                        if(dataLoginBean!=null){
                            listener.loginPwdSuccess(dataLoginBean);
                        }
                    }
                }){});
    }

    public void resetPassword(HttpParams httpParams, final ResetPasswordListener listener){
        EasyHttp.post(ApiUrl.resetPassword)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // Any success, whatever string came back, is reported as a plain reset
                        // success.
                        listener.resetPwdSuccess();
                    }
                }){});
    }
}
