/*
 * Performs the settings screen's two authenticated requests: a GET for a ContactBean and a POST to
 * log out. Each sends the caller's parameters plus a Bearer token header. The proxy callback
 * unwraps the ApiResults wrapper to its payload before onPostSuccess runs. Listeners are called
 * only on success.
 */
package com.hf.firefox.op.presenter.setpre;

import android.content.Context;

import com.hf.firefox.op.bean.ContactBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

public class SetNet {
    private final Context context;

    public SetNet(Context context) {
        this.context = context;
    }

    public void getContact(HttpParams params, SetListener listener){
        EasyHttp.get(ApiUrl.usergetContact)
                .params(params)
                .headers("Authorization","Bearer "+ SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<ContactBean>, ContactBean>(new CustomCallBack2<ContactBean>(context) {
                    @Override
                    public void onPostSuccess(ContactBean bean) {
                        // A null payload is dropped, so SetListener never receives null from here.
                        if(bean!=null){
                            listener.getContactSuccess(bean);
                        }
                    }
                }) {});
    }

    public void loginOut(HttpParams params, LoginOutListener listener){
        EasyHttp.post(ApiUrl.userloginOut)
                .params(params)
                .headers("Authorization","Bearer "+ SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // The logout response string is not used.
                        listener.loginOutSuccess();
                    }
                }) {});
    }
}
