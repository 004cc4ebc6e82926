/*
 * Sends three GET requests for the main screen through EasyHttp and passes each result to a small
 * listener that MainPresenter supplies. The update check and the tab-bar request wrap
 * CustomCallBack2 in a CallBackProxy typed on ApiResults, so onPostSuccess receives the inner
 * payload type. The state request passes CustomCallBack2 directly, so it gets the whole body
 * string and reads status_code and data itself. Each callback is built with the Context stored at
 * construction. Every method returns at once, and results arrive later through the listener.
 */
package com.hf.firefox.op.presenter.mainpre;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.generator.TabBarBean;
import com.hf.firefox.op.bean.mj.MjStateBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.json.JSONObject;

public class MainNet {
    private final Context context;

    public MainNet(Context context) {
        this.context = context;
    }

    /**
     * The payload string goes to the listener unchanged. The listener is called without a null
     * check, so callers must pass one. No onError override exists, so on failure only
     * CustomCallBack2's own handling runs and the listener hears nothing. The empty braces after
     * the proxy create an anonymous subclass, which keeps the generic type arguments readable
     * through reflection.
     */
    public void checkUpdata(HttpParams params, MainNetListener listener) {
          EasyHttp.get(ApiUrl.appupdata)
                  .params(params)
                  .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                      @Override
                      public void onPostSuccess(String s) {
                          listener.getUpdataSuccess(s);
                      }
                  }) {
                  });
    }

    /**
     * A null or empty list is reported the same way as a network error: a reply of [] leads to
     * getUserTabBarFail. Both paths skip the listener when it is null.
     */
    public void userTabBarApi(HttpParams params, UserTabBarNetListener listener) {
        EasyHttp.get(ApiUrl.user_tab_bar)
                .params(params)
                .execute(new CallBackProxy<ApiResults<List<TabBarBean>>, List<TabBarBean>>
                        (new CustomCallBack2<List<TabBarBean>>(context) {
                    @Override
                    public void onPostSuccess(List<TabBarBean> tabBarBeans) {
                        if (tabBarBeans != null && tabBarBeans.size() > 0) {
                            if (listener != null) {
                                listener.getUserTabBarSuccess(tabBarBeans);
                            }
                        } else {
                            if (listener != null) {
                                listener.getUserTabBarFail();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base handling runs first, and only then is the listener told of the
                        // failure.
                        super.onError(e);
                        if (listener != null) {
                            listener.getUserTabBarFail();
                        }
                    }
                }) {
                });

    }

    /**
     * s is the raw response body, not an unwrapped payload, which is why it is parsed by hand
     * below.
     */
    public void getMjState(HttpParams params, MjStateListenter mjStateListenter) {
        EasyHttp.get(ApiUrl.userTabShell)
                .params(params)
                .execute(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        // A blank body returns silently, and the listener is never called.
                        if (!PhoneUtils.checkIsNotNull(s)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status_code = jsonObject.getInt("status_code");
                            String data = jsonObject.getString("data");
                            // Only status_code 200 with non-blank data reaches the listener. A
                            // body such as {"status_code":401,...} does nothing. A missing key
                            // makes getInt or getString throw, and the empty catch swallows that
                            // too.
                            if (status_code == 200) {
                                if (PhoneUtils.checkIsNotNull(data)) {
                                   // The anonymous TypeToken subclass supplies the runtime Type
                                   // that Gson uses to build the bean from the data string.
                                   MjStateBean mjStateBean= new Gson().fromJson(data,
                                           new TypeToken< MjStateBean>() {
                                   }.getType());
                                    mjStateListenter.getMjStateSuccess(mjStateBean);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });


    }


}
