/*
 * Shows help topics as tabs over a pager, with an empty view in their place when there is no
 * network. initData creates HelpCenterPresenter and asks it for help data. getHelpParams and
 * helpData implement HelpCenterView, the interface this activity hands to the presenter. helpData
 * builds one HelpFragment per topic and connects the tabs to the pager. The retry text re-checks
 * connectivity, swaps the views to match and asks for the data again.
 */
package com.hf.firefox.op.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.HelpAdapter;
import com.hf.firefox.op.adapter.TalentFragmentAdapter;
import com.hf.firefox.op.bean.HelpDataBean;
import com.hf.firefox.op.fragment.HelpFragment;
import com.hf.firefox.op.presenter.helpcenterpre.HelpCenterPresenter;
import com.hf.firefox.op.presenter.helpcenterpre.HelpCenterView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.youngfeng.snake.annotations.EnableDragToClose;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@EnableDragToClose()
public class HelpCenterActivity extends BaseActivity implements HelpCenterView {

    @BindView(R.id.help_tab)
    TabLayout helpTab;
    @BindView(R.id.help_pager)
    ViewPager helpPager;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.recy_text)
    TextView recy_text;
    private HelpCenterPresenter helpCenterPresenter;
    /**
     * Titles and fragments live for the whole activity and are never cleared, so each reply
     * handled by helpData appends its topics after those already held.
     */
    List<String> as_string = new ArrayList<>();
    List<Fragment> list_fragment = new ArrayList<>();

    @Override
    protected void initView() {
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        getToolbarTitle().setText("帮助中心");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();



        // Visibility only reflects connectivity at this moment. The request in initData is still
        // sent when offline, and the retry text is the only way to re-check afterwards.
        if (PhoneUtils.isNetworkConnected(this)) {
            empty_view.setVisibility(View.GONE);
            helpTab.setVisibility(View.VISIBLE);
            helpPager.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            helpTab.setVisibility(View.GONE);
            helpPager.setVisibility(View.GONE);
        }
        recy_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneUtils.isNetworkConnected(getActivityContext())) {
                    empty_view.setVisibility(View.GONE);
                    helpTab.setVisibility(View.VISIBLE);
                    helpPager.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                    helpTab.setVisibility(View.GONE);
                    helpPager.setVisibility(View.GONE);
                }

                // The request is sent on every tap, even when the check above found no network and
                // left the empty view showing.
                helpCenterPresenter.getHelp();
            }
        });


    }

    @Override
    protected void initData() {
        // The null check keeps a single presenter if initData runs more than once.
        if (helpCenterPresenter == null) {
            helpCenterPresenter = new HelpCenterPresenter(this, this);
        }
        helpCenterPresenter.getHelp();


    }


    @Override
    public HttpParams getHelpParams() {
        // The request carries no fields of its own. An empty map goes through
        // PhoneUtils.getHttpParams, which builds the HttpParams that are sent.
        return PhoneUtils.getHttpParams(new HashMap<String, String>());
    }

    @Override
    public void helpData(List<HelpDataBean> data) {
        // Tab titles and fragments are built in parallel lists, so index i of one matches index i
        // of the other. An empty list leaves the pager with no pages, and a reply after the views
        // are unbound (the screen was left) none at all.
        if (helpTab == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            as_string.add(data.get(i).getName());
            list_fragment.add(new HelpFragment(data.get(i).getUuid()));
        }
        TalentFragmentAdapter adapter_fragemnt = new TalentFragmentAdapter(getSupportFragmentManager(), list_fragment);
        HelpAdapter helpAdapter = new HelpAdapter(getSupportFragmentManager(), as_string, list_fragment);
        // The tabs are linked before the adapter is set. TabLayout follows adapter changes on the
        // linked pager, so its tabs are filled once HelpAdapter, which is given the titles in
        // as_string, is attached on the next line.
        helpTab.setupWithViewPager(helpPager);
        helpPager.setAdapter(helpAdapter);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_helpcenter;
    }
}
