/*
 * Fetches the shopping cart and deletes cart items over HTTP, both authorized by the "mj_auth_key"
 * value sent as an access-token query parameter. The cart reply is parsed with Gson, and the
 * delete reply is ignored.
 */
package com.hf.firefox.op.presenter.mj.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjShoppingCartBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.lang.reflect.Type;
import java.util.List;

public class MjCartNet {

    private Context context;

    public MjCartNet(Context context) {
        this.context = context;
    }


    public void getCartLsit(HttpParams params, final MjCartListenter mjCartListenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        EasyHttp.get(ApiUrl.getcarts + "?access-token=" + token)
                .params(params)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<MjShoppingCartBean>>() {
                        }.getType();
                        List<MjShoppingCartBean> mjShoppingCartBeans = gson.fromJson(s, type);
                        // A null result (as Gson gives for empty input) and a zero-size list both
                        // go to onEmptyList, so onCartList always gets at least one item.
                        if (mjShoppingCartBeans != null && mjShoppingCartBeans.size() > 0) {
                            mjCartListenter.onCartList(mjShoppingCartBeans);
                        } else {
                            mjCartListenter.onEmptyList();
                        }
                    }
                });
    }

    public void getCartDelete(HttpParams httpParams, String id, final MjCartDeleteListenter mjCartDeleteListenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // For example, id "7" gives getcarts + "/7/delete?access-token=" + token, and the params
        // are sent as a JSON body built from their string form.
        EasyHttp.put(ApiUrl.getcarts+"/"+id+"/delete" + "?access-token=" + token)
                .upJson(httpParams.toString())
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // The reply s is dropped; the listener only learns that the call
                        // succeeded.
                        mjCartDeleteListenter.onDelete();
                    }
                });
    }
}
