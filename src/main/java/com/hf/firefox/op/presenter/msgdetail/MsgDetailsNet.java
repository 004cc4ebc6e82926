/*
 * Fetches message details with a GET, sending the stored token as a Bearer Authorization header,
 * and parses the body with fastjson into a MessageClick. Only a non-null parse result is passed
 * on. onError is not overridden, so failures stay with CustomCallBack.
 */
package com.hf.firefox.op.presenter.msgdetail;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.hf.firefox.op.bean.MessageClick;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBack;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

public class MsgDetailsNet {

    private final Context context;

    public MsgDetailsNet(Context context) {
        this.context = context;
    }

    public void getMsgdetails(HttpParams httpParams,final MsgDetailsListenter detailsListenter){

        EasyHttp.get(ApiUrl.message).params(httpParams).headers("Authorization","Bearer "+ SPUtils.getToken())
                .execute(new CustomCallBack<String>(context) {
                    // The annotation only informs lint; it does not stop this method from running
                    // on older Android versions.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onPostSuccess(String s) {

                        MessageClick messageClick = JSON.parseObject(s,MessageClick.class);

                        if (null != messageClick){
                            detailsListenter.getMsgDetails(messageClick);
                        }
                    }
                });
    }
}
