/*
 * Issues the order-related HTTP calls through EasyHttp, appending the access token from SPUtils to
 * each URL. The two POST methods and the cancel PUT ignore the response body and only signal
 * completion. getConfirmOrderList parses a JSON array of MjOrderListBean with Gson and splits the
 * result into a list or empty callback. Listeners fire only from CustomCallBackMj.onPostSuccess,
 * so nothing here reports a failed request.
 */
package com.hf.firefox.op.presenter.mj.confirmorder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjOrderListBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class MjConfirmOrderNet {
    private Context context;

    public MjConfirmOrderNet(Context context) {
        this.context = context;
    }

    public void postConfirmOrder(HttpParams httpParams, final MjConfirmOrderListenter listener) {
        // The token is fetched on every call rather than cached, so a value saved after
        // construction is still picked up.
        String auth_key = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");

        EasyHttp.post(ApiUrl.mjorders + auth_key)
                .params(httpParams)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String response) {
                        // Any successful response, whatever its body, counts as confirmation.
                        listener.onConfirmOrder();
                    }
                });
    }

    public void postGoodsCreate(HttpParams httpParams, final MjConfirmOrderListenter listener) {
        String auth_key = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");

        EasyHttp.post(ApiUrl.mjordersGoodsCreate + auth_key)
                .params(httpParams)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String response) {
                        listener.onConfirmOrder();
                    }
                });
    }

    public void getConfirmOrderList(HttpParams httpParams, final MjOrderListListenter listener) {
        String auth_key = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");

        EasyHttp.get(ApiUrl.mjorderslist + auth_key)
                .params(httpParams)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String response) {
                        Gson gson = new Gson();
                        List<MjOrderListBean> list = gson.fromJson(response, new TypeToken<List<MjOrderListBean>>() {
                        }.getType());
                        // A null result from Gson, as for an empty body, and an empty array both
                        // route to onEmpty.
                        if (list != null && list.size() > 0) {
                            listener.onOrderLsit(list);
                        } else {
                            listener.onEmpty();
                        }
                    }
                });
    }

    public void getOrderCancle(HttpParams httpParams, String id, final MjOrderCancleListenter listener) {
        String auth_key = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");

        // The order id goes into the path, giving for id 42 a URL of mjordersCancle +
        // "/42/cancel?access-token=…". The parameters are not sent as form fields; the string from
        // httpParams.toString() is sent as the body through upJson.
        EasyHttp.put(ApiUrl.mjordersCancle + "/" + id + "/cancel" + auth_key)
                .upJson(httpParams.toString())
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String response) {
                        listener.onCancle();
                    }
                });
    }
}
