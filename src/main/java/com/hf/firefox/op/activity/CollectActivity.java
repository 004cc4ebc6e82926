/*
 * Gives the screen a white toolbar with a dark title and dark status-bar icons. It then pairs two
 * tab titles with two fragments in a ViewPager that is linked to a TabLayout. Each fragment loads
 * its own list, so initData has nothing to do.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.HelpAdapter;
import com.hf.firefox.op.fragment.CollectArticleFragement;
import com.hf.firefox.op.fragment.CollectProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My collections: a products tab and an articles tab, each a paged list of its own.
 */
public class CollectActivity extends BaseActivity {

    @Override
    protected int getViewLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        getToolbarTitle().setText("我的收藏");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // Dark icons stay visible on the white bar; the 0.2f is the library's fallback darkening
        // for devices that cannot tint the icons.
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

        // Titles and fragments are matched by index, so both lists must keep the same order and
        // size.
        List<String> titles = new ArrayList<>();
        titles.add("产品");
        titles.add("文章");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectProductFragment());
        fragments.add(new CollectArticleFragement());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // TabLayout watches the pager for an adapter change, so linking it before setAdapter still
        // builds the tabs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new HelpAdapter(getSupportFragmentManager(), titles, fragments));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
