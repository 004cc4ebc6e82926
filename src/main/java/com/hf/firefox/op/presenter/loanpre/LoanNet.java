/*
 * Sends the loan screen's two requests, a GET for search menus and a POST for the product list.
 * Each carries a Bearer token read from SPUtils when the call starts. CallBackProxy unwraps the
 * responses, and onPostSuccess filters them before they reach the listener. Both methods tolerate
 * a null listener.
 */
package com.hf.firefox.op.presenter.loanpre;

import android.content.Context;

import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.bean.LoanSearchMenuBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class LoanNet {
    private final Context context;

    public LoanNet(Context context) {
        this.context = context;
    }

    public void getMenuApi(HttpParams httpParams,LoanNetListener loanNetListener){
        // The token is read and concatenated each time a request is built, so a token stored later
        // is used by later calls; a null token would become the literal text "Bearer null".
        EasyHttp.get(ApiUrl.getSearchMenus)
                .params(httpParams)
                .headers("Authorization","Bearer "+SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<LoanSearchMenuBean>>, List<LoanSearchMenuBean>>(new CustomCallBack2<List<LoanSearchMenuBean>>(context) {
                    @Override
                    public void onPostSuccess(List<LoanSearchMenuBean> loanSearchMenuBeans) {
                        // Null or empty menu lists are dropped silently, and no callback tells the
                        // caller that nothing arrived.
                        if(loanSearchMenuBeans!=null&&loanSearchMenuBeans.size()>0){
                            if(loanNetListener!=null){
                                loanNetListener.searchMenuList(loanSearchMenuBeans);
                            }
                        }
                    }
                }){});
    }
    public void getLoanListApi(HttpParams httpParams,LoanListListener loanListListener){
        EasyHttp.post(ApiUrl.productsearch)
                .params(httpParams)
                .headers("Authorization","Bearer "+SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<LoanListBean>>, List<LoanListBean>>(new CustomCallBack2<List<LoanListBean>>(context) {
                    @Override
                    public void onPostSuccess(List<LoanListBean> loanListBeans) {
                        if(loanListBeans!=null&&loanListBeans.size()>0){
                            if(loanListListener!=null){
                                loanListListener.loanList(loanListBeans);
                            }
                        }else{
                            // Null and empty results both end here, so the view can show its empty
                            // state, for example for a list of size zero.
                            if(loanListListener!=null){
                                loanListListener.loanEmptyList();
                            }
                        }

                    }
                }){});
    }
}
