/*
 * Posts the feedback parameters with a bearer token and passes the server's String answer to a
 * listener. Unlike the collection requests, it parses the reply with EasyHttp's own ApiResult type
 * rather than the project's ApiResults.
 */
package com.hf.firefox.op.presenter.feedbackpre;

import android.content.Context;

import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

public class FeedBackNet {

    /**
     * Its only use is building the CustomCallBack2.
     */
    private final Context context;

    public FeedBackNet(Context context) {
        this.context = context;
    }

    public void feedBackApi(HttpParams httpParams, final FeedBackNetListener feedBackNetListentr){
        EasyHttp.post(ApiUrl.usersetSuggest)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResult<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String data) {
                        // A null listener is allowed: the request still runs and its answer is
                        // discarded.
                        if (feedBackNetListentr != null) {
                            feedBackNetListentr.feedBack(data);
                        }
                    }
                }){

                });
    }
}
