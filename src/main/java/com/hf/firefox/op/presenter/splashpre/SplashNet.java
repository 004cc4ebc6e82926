/*
 * Makes the two splash-screen GET requests and hands each unwrapped payload to an optional
 * listener. Both use the library's ApiResult wrapper with a proxy callback, so onPostSuccess gets
 * the inner data. A null listener is allowed: the request still runs, but its result is discarded.
 */
package com.hf.firefox.op.presenter.splashpre;

import android.content.Context;

import com.hf.firefox.op.bean.IndexLoadingBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class SplashNet {
    private final Context context;

    public SplashNet(Context context) {
        this.context = context;
    }

    /**
     * Sends the stored token as a Bearer Authorization header; the String payload is passed on
     * without a null check.
     */
    public void getAppStartApi(HttpParams params, SplashNetListener splashNetListener){
        EasyHttp.get(ApiUrl.appstart)
                .params(params)
                .headers("Authorization","Bearer "+ SPUtils.getToken())
                .execute(new CallBackProxy<ApiResult<String>,String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        if(null!=splashNetListener){
                            splashNetListener.appStart(s);
                        }
                    }
        }) {});
    }

    /**
     * Sends no Authorization header, and the bean may reach the listener as null; SplashPresenter
     * filters that case.
     */
    public void getIndexLoadingApi(HttpParams params, SplashImgListener splashImgListener){
        EasyHttp.get(ApiUrl.indexloading)
                .params(params)
                .execute(new CallBackProxy<ApiResult<IndexLoadingBean>,IndexLoadingBean>(new CustomCallBack2<IndexLoadingBean>(context) {
                    @Override
                    public void onPostSuccess(IndexLoadingBean bean) {
                        if(null!=splashImgListener){
                            splashImgListener.splashImg(bean);
                        }
                    }
        }) {});
    }
}
