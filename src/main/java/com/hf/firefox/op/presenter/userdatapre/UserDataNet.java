/*
 * Sends the user data screen's requests and reports success to listener callbacks: a get for the
 * profile, and posts for personal or account data that share one private post helper. The account
 * save takes two steps when face_icon is set. First comes a multipart xUtils upload, then the
 * EasyHttp post with face_icon rewritten from the local file path to the path the server returned.
 * The listeners are called only from success paths here.
 */
package com.hf.firefox.op.presenter.userdatapre;

import android.content.Context;

import com.hf.firefox.op.bean.UserDataBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.JsonUtil;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * User data requests, each with the stored token as a Bearer header. A new avatar is uploaded to
 * ApiUrl.apiUploadimg first, and the account is then saved with the uploaded picture's path.
 */
public class UserDataNet {

    /**
     * Handed to each CustomCallBack2 and used for nothing else.
     */
    private final Context context;

    public UserDataNet(Context context) {
        this.context = context;
    }

    public void getUserData(HttpParams params, final UserDataListener listener) {
        EasyHttp.get(ApiUrl.usergetPersonalInfo).params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<UserDataBean>, UserDataBean>(new CustomCallBack2<UserDataBean>(context) {
                    @Override
                    public void onPostSuccess(UserDataBean userDataBean) {
                        // A null bean is dropped without notice, so the view's initData never
                        // receives null.
                        if (userDataBean != null) {
                            listener.getUserDataSuccess(userDataBean);
                        }
                    }
                }) {
                });
    }

    public void setPersonData(HttpParams params, final SaveDataListener listener) {
        post(ApiUrl.setPersonalInfo, params, listener);
    }

    /**
     * face_icon, when present, is a local file: it is uploaded and replaced by the server's path
     * before the account is posted. A failed upload shows the server's message and saves nothing.
     */
    public void setAccountData(final HttpParams params, final SaveDataListener listener) {
        String faceIcon = params.urlParamsMap.get("face_icon");
        // No face_icon means no new avatar, so the account is posted as is.
        if (faceIcon == null) {
            post(ApiUrl.usersetAccountInfo, params, listener);
            return;
        }
        RequestParams requestParams = new RequestParams(ApiUrl.apiUploadimg);
        // The upload is signed like every other request.
        HttpParams signParams = PhoneUtils.getHttpParams(new HashMap<String, String>());
        // Each url param of the wrapped empty map is copied onto the upload as a query string
        // param.
        for (Map.Entry<String, String> entry : signParams.urlParamsMap.entrySet()) {
            requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        requestParams.addHeader("Authorization", "Bearer " + SPUtils.getToken());
        requestParams.setMultipart(true);
        // faceIcon must be a readable local path; the file is sent as the multipart part named
        // file.
        requestParams.addBodyParameter("file", new File(faceIcon));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Example: a reply with status_code 200 has its data read as a string, and data's
                // path replaces face_icon in the same params before the save is posted. Any other
                // status code stops here with the server's message.
                if (JsonUtil.getJsonValuesInt(result, "status_code") == 200) {
                    String data = JsonUtil.getJsonValuesString(result, "data");
                    params.put("face_icon", JsonUtil.getJsonValuesString(data, "path"));
                    post(ApiUrl.usersetAccountInfo, params, listener);
                } else {
                    ToastUtils.showToast(JsonUtil.getJsonValuesString(result, "message"));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or parse failure only shows the exception message, and the save is not
                // attempted.
                ToastUtils.showToast(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Used by both saves. The reply body is ignored, and the listener is called only on success.
     */
    private void post(String url, HttpParams params, final SaveDataListener listener) {
        EasyHttp.post(url).params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        listener.saveDataSuccess();
                    }
                }) {
                });
    }
}
