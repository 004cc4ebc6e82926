/*
 * Reports the tab-bar outcome: success only for a non-empty list, and fail for an empty list or an
 * error.
 */
package com.hf.firefox.op.presenter.mainpre;

import com.hf.firefox.op.bean.generator.TabBarBean;

import java.util.List;

interface UserTabBarNetListener {
    void getUserTabBarSuccess(List<TabBarBean> tabBarBeans);

    void getUserTabBarFail();
}
