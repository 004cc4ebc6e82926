/*
 * The main screen implements this for MainPresenter. The getters supply request parameters, and
 * the other methods receive results. Only the tab-bar request has a failure callback.
 */
package com.hf.firefox.op.presenter.mainpre;

import com.hf.firefox.op.bean.generator.TabBarBean;
import com.hf.firefox.op.bean.mj.MjStateBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MainView {
    HttpParams getUpdataParams();
    void getUpdataSuccess(String updata_info);
    HttpParams getTabBarParams();
    void getTabBarSuccess(List<TabBarBean> tabBarBeans);
    void getTabBarFail();

    HttpParams getMjStateParams();
    void getMjStateSuccess(MjStateBean mjstatebean);
}
