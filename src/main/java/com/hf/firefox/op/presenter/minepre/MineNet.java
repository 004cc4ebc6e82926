/*
 * Fetches the current user's personal info with an authenticated GET and passes a non-null result
 * to a MineNetListener. MinePresenter creates one per presenter and supplies the request params
 * from its view.
 */
package com.hf.firefox.op.presenter.minepre;

import android.content.Context;

import com.hf.firefox.op.bean.UserDataBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

public class MineNet {


    /**
     * Passed to CustomCallBack2 on each request.
     */
    private final Context context;

    public MineNet(Context context) {
        this.context = context;
    }


    public void getUserData(HttpParams params, MineNetListener listener) {
        // The token from SPUtils goes into a Bearer Authorization header. The trailing empty
        // braces on CallBackProxy make an anonymous subclass, so its generic types stay readable
        // by reflection.
        EasyHttp.get(ApiUrl.usergetPersonalInfo).params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<UserDataBean>, UserDataBean>(new CustomCallBack2<UserDataBean>(context) {
                    @Override
                    public void onPostSuccess(UserDataBean userDataBean) {
                        // A null bean is dropped, and the listener is then never called.
                        if (userDataBean != null) {
                            listener.getUserDataSuccess(userDataBean);
                        }
                    }
                }) {
                });
    }
}
