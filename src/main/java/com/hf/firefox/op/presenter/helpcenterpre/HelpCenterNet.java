/*
 * Fetches the help menu and help content lists with the stored bearer token. Both methods follow
 * one pattern: CallBackProxy unwraps the ApiResults envelope to a list, and the listener fires
 * only when the list has at least one entry.
 */
package com.hf.firefox.op.presenter.helpcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.HelpContentBean;
import com.hf.firefox.op.bean.HelpDataBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class HelpCenterNet {

    /**
     * Its only use is building each CustomCallBack2.
     */
    private final Context context;

    public HelpCenterNet(Context context) {
        this.context = context;
    }

    public void getHelp(HttpParams httpParams, final HelpNetListener listener){
        EasyHttp.get(ApiUrl.usergetHelpMenu)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<HelpDataBean>>, List<HelpDataBean>>(new CustomCallBack2<List<HelpDataBean>>(context) {
                    @Override
                    public void onPostSuccess(List<HelpDataBean> data) {
                        // An empty menu calls nothing; unlike CollectNet, there is no noData path.
                        if (data.size() > 0) {
                            listener.helpData(data);
                        }
                    }
                }){

                });
    }
    /**
     * GETs help content; the presenter passes in the parameters from HelpFragmentView.
     */
    public void getHelpContent(HttpParams httpParams, final HelpContentListener listener){
        EasyHttp.get(ApiUrl.usergetHelpContent)
                .params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<HelpContentBean>>, List<HelpContentBean>>(new CustomCallBack2<List<HelpContentBean>>(context) {
                    @Override
                    public void onPostSuccess(List<HelpContentBean> data) {
                        // Same rule as getHelp: zero entries end the request silently, and one or
                        // more reach helpContent.
                        if (data.size() > 0) {
                            listener.helpContent(data);
                        }
                    }
                }){

                });
    }
}
