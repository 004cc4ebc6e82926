/*
 * Shows a paged list of coin records with pull-to-refresh and load-more. initView wires the
 * adapter and the refresh listeners, and initData creates the presenter and asks for the first
 * page. The listeners pass the presenter a flag: 1 for a first-page request and 2 for a load-more.
 * The page field is shared state: the listeners and the retry click set it before each request,
 * getInitHttpParams reads it, and showListData and showEmptyListView use it together with the flag
 * to choose between replacing rows, appending rows or ending the list.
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
import com.hf.firefox.op.adapter.CoinDetailListAdapter;
import com.hf.firefox.op.bean.CoinDetailListBean;
import com.hf.firefox.op.presenter.taskcenterpre.CoinDetailPresenter;
import com.hf.firefox.op.presenter.taskcenterpre.CoinDetailView;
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

//金币明细
public class CoinDetailActivity extends BaseActivity implements CoinDetailView {
    @BindView(R.id.recy_text)
    TextView recyText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;

    private CoinDetailListAdapter coinDetailListAdapter;
    private CoinDetailPresenter coinDetailPresenter;
    //页数
    private int page = 1;


    @Override
    protected void initView() {
        getToolbarTitle().setText("金币明细");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();

        checkEmpty();
        coinDetailListAdapter = new CoinDetailListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(coinDetailListAdapter);
        // Pull-to-refresh resets page to 1 before the request, so getInitHttpParams sends page 1
        // and showListData replaces the list.
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                page = 1;
                coinDetailPresenter.getCoinDetailList(1);
            }
        });
        // Load-more increments page first; starting from a fresh list, two load-mores send page 2
        // and then page 3, and each result is appended to the rows.
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                page++;
                coinDetailPresenter.getCoinDetailList(2);
            }
        });
    }

    @Override
    protected void initData() {
        coinDetailPresenter = new CoinDetailPresenter(this, this);
        coinDetailPresenter.getCoinDetailList(1);
    }

    /**
     * Builds request parameters from the current page, so page 3 becomes the string "3" under the
     * key "page".
     */
    @Override
    public HttpParams getInitHttpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void showListData(List<CoinDetailListBean> coinDetailListBeans, int flag) {
        // Clears any earlier no-more-data state so the footer can load again after a non-empty
        // result.
        srlFooter.setNoMoreData(false);
        if (page == 1) {
            if (coinDetailListAdapter != null) {
                coinDetailListAdapter.setNewData(coinDetailListBeans);
            }
        } else {
            coinDetailListAdapter.addData(coinDetailListBeans);
            coinDetailListAdapter.notifyDataSetChanged();
        }
        // The flag selects which indicator to stop: 1 ends the refresh animation, and any other
        // value ends load-more.
        if (flag == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }

        // Jumps back to the top only for a first-page refresh, not for appended pages.
        if (page == 1 && flag == 1) {
            rvList.scrollToPosition(0);
        }
    }

    /**
     * An empty first page clears the rows and shows the empty layout; an empty later page instead
     * marks the footer as having no more data and ends load-more.
     */
    @Override
    public void showEmptyListView(int flag) {
        if (page == 1 && flag == 1) {
            srlFresh.finishRefresh();
            if (coinDetailListAdapter != null) {
                coinDetailListAdapter.setNewData(null);
                coinDetailListAdapter.notifyDataSetChanged();
                coinDetailListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
            }
        } else {
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }
    }


    /**
     * Sends the same request as pull-to-refresh, triggered by clicking the recy_text view.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked() {
        checkEmpty();
        page = 1;
        coinDetailPresenter.getCoinDetailList(1);

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_coin_detail_list;
    }
}
