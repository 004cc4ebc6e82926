/*
 * Sends the collection requests through EasyHttp and turns each JSON response into beans with Gson
 * before handing them to a listener. getCollectionList issues a GET and picks the success or empty
 * callback. AddGoodsCollects issues a POST carrying the stored access token. Listeners are only
 * called from CustomCallBackMj.onPostSuccess, so nothing here notifies them when a request fails.
 */
package com.hf.firefox.op.presenter.mj.collection;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjCollectionBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class MjCollectionNet {
    private Context context;

    public MjCollectionNet(Context context) {
        this.context = context;
    }

    public void getCollectionList(HttpParams params, final MjCollectionListenter listener) {
        EasyHttp.get(ApiUrl.collects).params(params).execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String response) {
                Gson gson = new Gson();
                List<MjCollectionBean> list = gson.fromJson(response, new TypeToken<List<MjCollectionBean>>() {
                }.getType());
                // Gson returns null for an empty body, so a null result and an empty array both
                // take the empty callback.
                if (list != null && list.size() > 0) {
                    listener.successCollectionList(list);
                } else {
                    listener.emptyCollectionList();
                }
            }
        });
    }

    public void AddGoodsCollects(HttpParams params, final MjGoodsListCollectsListenter listenter) {
        // The token is read through SPUtils under key mj_auth_key on each call, defaulting to an
        // empty string, and appended as a query string.
        String auth_key = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");
        EasyHttp.post(ApiUrl.goodsCollects + auth_key)
                .params(params)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String response) {
                        // When PhoneUtils.checkIsNotNull rejects the response, no listener method
                        // is called at all.
                        if (PhoneUtils.checkIsNotNull(response)) {
                            Gson gson = new Gson();
                            MjGoodsListBean bean = gson.fromJson(response, new TypeToken<MjGoodsListBean>() {
                            }.getType());
                            listenter.goodsCollectsSuccess(bean);
                        }
                    }
                });
    }
}
