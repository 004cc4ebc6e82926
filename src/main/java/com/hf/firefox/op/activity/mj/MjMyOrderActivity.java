/*
 * Order list screen with a tab layout over a pager of five MjOrderFragment pages. Each page is
 * given its tab index under "currentId". The tab shown first comes from the intent extra
 * "currentId", which defaults to 0. initView sets the toolbar and shows either the tabs and pager
 * or an empty view depending on connectivity, and tapping recy_text repeats that check. initData
 * builds the pages and then selects the requested tab.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.HelpAdapter;
import com.hf.firefox.op.fragment.mj.MjOrderFragment;
import com.hf.firefox.op.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class MjMyOrderActivity extends BaseActivity {

    @BindView(R.id.order_tab)
    TabLayout orderTab;
    @BindView(R.id.order_pager)
    ViewPager orderPager;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.recy_text)
    TextView recyText;

    /**
     * Read from the intent in initView and applied in initData. It is applied only after helpData
     * has set the adapter, because the pager has no pages to select before then.
     */
    private int currentId = 0;
    /**
     * helpData adds five fragments to this list on each call. HelpAdapter receives this same list
     * as its pages.
     */
    List<Fragment> list_fragment = new ArrayList<>();


    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_my_order;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initView() {
        currentId = getIntent().getIntExtra("currentId", 0);
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)   //这里是设置底部部导航栏的颜色,
                .init();
        getToolbarTitle().setText("我的订单");

        // When offline, the tabs and pager are hidden and the empty view is shown, so the pages
        // are not visible.
        if (PhoneUtils.isNetworkConnected(this)) {
            empty_view.setVisibility(View.GONE);
            orderTab.setVisibility(View.VISIBLE);
            orderPager.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            orderTab.setVisibility(View.GONE);
            orderPager.setVisibility(View.GONE);
        }
        // Repeats the same connectivity check on tap. This only changes visibility; it does not
        // rebuild or reload the fragments.
        recyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneUtils.isNetworkConnected(getActivityContext())) {
                    empty_view.setVisibility(View.GONE);
                    orderTab.setVisibility(View.VISIBLE);
                    orderPager.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    orderTab.setVisibility(View.GONE);
                    orderPager.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    protected void initData() {
        helpData();
        // The index follows the title order in helpData. For example, currentId 2 opens the pager
        // on the third title.
        orderPager.setCurrentItem(currentId);
    }


    /**
     * Lets other code switch tabs. ViewPager clamps positions outside 0 to 4 to the nearest page.
     */
    public void setCurrentItem(int position) {
        orderPager.setCurrentItem(position);
    }

    public void helpData() {
        List<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("待付款");
        stringList.add("待收货");
        stringList.add("已完成");
        stringList.add("已取消");
        for (int i = 0; i < stringList.size(); i++) {
            MjOrderFragment fragment = new MjOrderFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its own position i as "currentId", so page i matches title i in
            // stringList.
            bundle.putInt("currentId", i);
            fragment.setArguments(bundle);
            list_fragment.add(fragment);
        }
        // Titles and fragments are paired by list index, so both lists must keep the same order
        // and length.
        HelpAdapter fragmentAdapter = new HelpAdapter(getSupportFragmentManager(), stringList, list_fragment);
        // 将TabLayout与ViewPager绑定到一起
        orderTab.setupWithViewPager(orderPager);
        //用ViewPager适配器添加ViewPager数据
        orderPager.setAdapter(fragmentAdapter);
    }
}
