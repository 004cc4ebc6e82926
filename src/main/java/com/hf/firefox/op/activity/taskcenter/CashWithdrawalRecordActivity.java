/*
 * Lists withdrawal records page by page, with the page field as shared state. The first load, a
 * refresh and the retry text set page to 1, and load-more increments it. getInitHttpParams() reads
 * page when the presenter builds each request. The presenter is called with 1 for a refresh and 2
 * for load-more. showListData() and showEmptyListView() get a type and treat 1 as a refresh and
 * any other value as load-more when they pick which SmartRefreshLayout animation to finish.
 */
package com.hf.firefox.op.activity.taskcenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.CashWithdrawalRecordListAdapter;
import com.hf.firefox.op.bean.CashWithdrawalRecordBean;
import com.hf.firefox.op.presenter.taskcenterpre.CashWithdrawalRecordPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.CashWithdrawalRecordView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//提现记录
public class CashWithdrawalRecordActivity extends BaseActivity implements CashWithdrawalRecordView {
    /**
     * ButterKnife.bind in BaseActivity.onCreate fills these fields before initView uses them.
     */
    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    private CashWithdrawalRecordListAdapter cashWithdrawalRecordListAdapter;
    private CashWithdrawalRecordPresenter cashWithdrawalRecordPresenter;
    /**
     * 1 for the first page or a refresh, whose reply replaces the list; load-more appends.
     */
    private int page = 1;

    @Override
    protected void initView() {
        getToolbarTitle().setText("提现记录");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

        // When offline, shows the empty view in place of the list before anything loads.
        checkEmpty();
        // The adapter starts empty, and the first page fills it.
        cashWithdrawalRecordListAdapter = new CashWithdrawalRecordListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(cashWithdrawalRecordListAdapter);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // page must be reset before the call, because getInitHttpParams reads it while the
                // request is built.
                page = 1;
                cashWithdrawalRecordPresenter.getCashWithdrawalList(1);
            }
        });
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                // Incremented before the call, so the request asks for the next page: after page
                // 1, load-more asks for page 2.
                page++;
                cashWithdrawalRecordPresenter.getCashWithdrawalList(2);
            }
        });
    }

    @Override
    protected void initData() {
        cashWithdrawalRecordPresenter = new CashWithdrawalRecordPresenter(this, this);
        cashWithdrawalRecordPresenter.getCashWithdrawalList(1);
    }

    @Override
    public HttpParams getInitHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void showListData(List<CashWithdrawalRecordBean> data, int type) {
        // Any reply with data clears the footer's no-more state, which an earlier empty page may
        // have set.
        srlFooter.setNoMoreData(false);
        // page, not type, decides whether to replace or append: page 1 replaces the rows, and
        // later pages are added after them.
        if (page == 1) {
            cashWithdrawalRecordListAdapter.setNewData(data);
        } else {
            cashWithdrawalRecordListAdapter.addData(data);
            cashWithdrawalRecordListAdapter.notifyDataSetChanged();
        }
        // type only decides which pull animation to end.
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }
        // Scrolls to the top only for a refresh of page 1, so appended pages keep their scroll
        // position.
        if (page == 1 && type == 1) {
            rvList.scrollToPosition(0);
        }
    }

    @Override
    public void showEmptyListView(int type) {
        // An empty first page shows the empty view; an empty later page ends the paging.
        if (page == 1 && type == 1) {
            srlFresh.finishRefresh();
            // Clearing the data lets the empty view set next take the place of stale rows.
            cashWithdrawalRecordListAdapter.setNewData(null);
            cashWithdrawalRecordListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        } else {
            // Puts the footer into its no-more state until a reply with data clears it.
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }

    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        page = 1;
        cashWithdrawalRecordPresenter.getCashWithdrawalList(1);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_cash_withdrawal_record;
    }
}
