/*
 * Shows a pull-to-refresh list of rule entries that it fetches through ActiveRulePresenter.
 * initView builds the list and sets up refreshing, and initData creates the presenter and makes
 * the first request. Results come back through showActiveRule or showActiveEmpty, and both end the
 * refresh animation. getInitHttpParams supplies the request parameters with type fixed to "1". A
 * refresh gesture and a tap on recy_text both repeat the same request after calling checkEmpty.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.ActiveRuleListAdapter;
import com.hf.firefox.op.bean.RuleBean;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveRulePresenter;
import com.hf.firefox.op.presenter.taskcenterpre.ActiveRuleView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleDesActivity extends BaseActivity implements ActiveRuleView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    private ActiveRulePresenter activeRulePresenter;
    private ActiveRuleListAdapter activeRuleListAdapter;

    @Override
    protected void initView() {
        getToolbarTitle().setText("规则说明");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        checkEmpty();
        // Only pull-down refresh is enabled; there is no paging.
        srlFresh.setEnableLoadMore(false);
        // The list starts empty so the adapter exists before any data arrives.
        activeRuleListAdapter = new ActiveRuleListAdapter(new ArrayList<RuleBean>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(activeRuleListAdapter);
        // This listener relies on activeRulePresenter, which initData creates, so the presenter
        // must exist before any refresh gesture.
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                activeRulePresenter.getActiveRule();
            }
        });
    }

    @Override
    protected void initData() {
        activeRulePresenter = new ActiveRulePresenter(this, this);
        activeRulePresenter.getActiveRule();
    }

    @Override
    public HttpParams getInitHttpParams() {
        // The map is converted into request parameters by PhoneUtils.getHttpParams.
        Map<String, String> params = new HashMap<>();
        params.put("type","1");
        return PhoneUtils.getHttpParams(params);
    }


    @Override
    protected int getViewLayout() {
        return R.layout.activity_rule_des;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


    @Override
    public void showActiveRule(List<RuleBean> activeList) {
        // The null check covers a result that arrives before initView has built the adapter.
        if (activeRuleListAdapter != null) {
            activeRuleListAdapter.setNewData(activeList);
        }
        // The refresh is ended on success as well, otherwise the pull-to-refresh spinner keeps
        // running.
        srlFresh.finishRefresh();
    }

    @Override
    public void showActiveEmpty() {
        srlFresh.finishRefresh();
        if (activeRuleListAdapter != null) {
            // Data is cleared before the empty view is set, so the adapter shows the placeholder
            // instead of old rows.
            activeRuleListAdapter.setNewData(null);
            activeRuleListAdapter.notifyDataSetChanged();
            // A fresh empty view is inflated for each empty result; with a null parent, the layout
            // params of the XML root are not applied.
            activeRuleListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        }
    }


    /**
     * Manual retry path that runs the same steps as a pull-to-refresh.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        activeRulePresenter.getActiveRule();
    }
}
