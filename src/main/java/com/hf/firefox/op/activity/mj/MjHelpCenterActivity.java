/*
 * Shows a static help screen: it only sets the toolbar title, the colors and the status-bar style,
 * and loads no data, so initData is left empty.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;

public class MjHelpCenterActivity extends BaseActivity {

    @Override
    protected void initView() {
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        getToolbarTitle().setText("帮助中心");
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_help_center;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
