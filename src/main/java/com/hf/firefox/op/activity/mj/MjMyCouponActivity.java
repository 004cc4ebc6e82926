/*
 * Coupon screen that loads no data. It only switches between the empty-state view and the
 * network-error view, depending on whether the device is online. The check runs once in initView
 * and again each time the recy_text view is tapped.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.EmptyMjView;

public class MjMyCouponActivity extends BaseActivity {


    @BindView(R.id.empty_view)
    EmptyMjView emptyMjView;
    @BindView(R.id.network_error_view)
    LinearLayout networkErrorView;

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_my_coupon;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        getToolbarTitle().setText("我的优惠券");
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)   //这里是设置底部部导航栏的颜色,
                .init();
        // Sets the first visible state. Without this call both views would keep whatever
        // visibility the layout gives them.
        checkNetWork();
    }

    @Override
    protected void initData() {

    }


    /**
     * Retry handler. It repeats the connectivity check, so the screen changes to the empty state
     * once the network returns.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkNetWork();
    }

    /**
     * Exactly one of the two views is visible after each call. Online shows the empty view and
     * hides the error view, and offline does the reverse.
     */
    private void checkNetWork() {
        if (PhoneUtils.isNetworkConnected(getActivityContext())) {
            networkErrorView.setVisibility(View.GONE);
            emptyMjView.setVisibility(View.VISIBLE);
        } else {
            networkErrorView.setVisibility(View.VISIBLE);
            emptyMjView.setVisibility(View.GONE);
        }
    }
}
