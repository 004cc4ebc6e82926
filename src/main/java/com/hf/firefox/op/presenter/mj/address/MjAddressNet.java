/*
 * Issues the address-book HTTP calls (list, add, delete, set default and edit), each ending in one
 * listener method on success. Every call except the list fetch appends the value stored under
 * "mj_auth_key" as an access-token query parameter. Replies are plain strings, and only the list
 * reply is parsed, with Gson, into address beans.
 */
package com.hf.firefox.op.presenter.mj.address;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.lang.reflect.Type;
import java.util.List;

public class MjAddressNet {

    private Context context;

    public MjAddressNet(Context context) {
        this.context = context;
    }

    /**
     * The list reply arrives as a raw JSON string through CustomCallBackMj and is parsed here, not
     * through CallBackProxy.
     */
    public void getAddressList(HttpParams httpParams, final MjAddressListenter mjAddressListenter) {
        EasyHttp.get(ApiUrl.getAddresses)
                .params(httpParams)
                .execute(new CustomCallBackMj<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the List<MjAddressListBean>
                        // element type, which Gson needs in order to build beans instead of
                        // generic maps.
                        Type type = new TypeToken<List<MjAddressListBean>>() {
                        }.getType();
                        List<MjAddressListBean> mjAddressListBeans = gson.fromJson(s, type);
                        // A null result (Gson returns null for empty input) and a zero-size list
                        // both go to emptyAddressList, so successAddressList never sees an empty
                        // list. Malformed JSON throws from fromJson before either listener method
                        // runs.
                        if (mjAddressListBeans != null && mjAddressListBeans.size() > 0) {
                            mjAddressListenter.successAddressList(mjAddressListBeans);
                        } else {
                            mjAddressListenter.emptyAddressList();
                        }
                    }
                });
    }

    public void deleteAddressList(HttpParams httpParams, String id, final MjAddressDeteleListenter mjAdressDeteleListenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // For example, id "42" gives deleteAddresses + "42/delete?access-token=" + token. The id
        // is appended with no separator, and the params go as request params, not as a JSON body.
        EasyHttp.put(ApiUrl.deleteAddresses + id + "/delete" + "?access-token=" + token)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        mjAdressDeteleListenter.successAddressDelete(s);
                    }
                }) {
                });
    }

    public void putAddAddress(HttpParams httpParams, final MjAddressAddListenter mjAddressAddListenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // Adds use POST to the collection URL, while delete and edit use PUT.
        EasyHttp.post(ApiUrl.addresses + "?access-token=" + token)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        mjAddressAddListenter.successAddressAdd(s);
                    }
                }) {
                });
    }

    /**
     * Sends the same request as editAddress, but takes the id from the bean, so data must be
     * non-null.
     */
    public void setDefaultAddress(HttpParams httpParams, MjAddressListBean data, final MjAddressEditListenter mjAddressEditListenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // The params are sent as a JSON body built from their string form, not as form params.
        EasyHttp.put(ApiUrl.editAddresses + data.getId() + "?access-token=" + token)
                .upJson(httpParams.toString())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        mjAddressEditListenter.successAddressUpdate(s);
                    }
                }) {
                });
    }

    public void editAddress(HttpParams httpParams, String id, final MjAddressEditListenter mjAddressEditListenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // Only the id argument picks the target address; the new field values come from
        // httpParams.
        EasyHttp.put(ApiUrl.editAddresses + id + "?access-token=" + token)
                .upJson(httpParams.toString())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        mjAddressEditListenter.successAddressUpdate(s);
                    }
                }) {
                });
    }
}
