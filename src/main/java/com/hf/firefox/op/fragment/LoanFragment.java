/*
 * Shows a filterable, paged list of loan products. The presenter is first asked for the filter
 * menus; showSearchMenu turns them into a drop-down menu and starts a list load, and results
 * arrive in showListData or showEmptyListView. The page field and the filter lists connect these
 * steps: every fresh load sets page to 1 before calling the presenter, which reads the request
 * back through getInitLoanListHttpParams. Refresh passes 1 and load-more passes 2 to loanList, and
 * the result callbacks finish a refresh for type 1 and a load-more otherwise. Lost connectivity
 * swaps the list for a retry view, and a refresh event restarts the menu load.
 */
package com.hf.firefox.op.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.ProductActivity;
import com.hf.firefox.op.adapter.LoanAdapter;
import com.hf.firefox.op.bean.LoanJsonBean;
import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.bean.LoanSearchMenuBean;
import com.hf.firefox.op.eventbus.RefreshLoanMineEvent;
import com.hf.firefox.op.presenter.loanpre.LoanFragView;
import com.hf.firefox.op.presenter.loanpre.LoanPresenter;
import com.hf.firefox.op.screenlib.DropDownMenu;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanFragment extends BaseFragment implements LoanFragView {


    @BindView(R.id.drop_down_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.list_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.srl_footer)
    ClassicsFooter srlFooter;
    @BindView(R.id.ll_no_network_view)
    LinearLayout llNoNetworkView;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    /**
     * Page sent with each list request: reset to 1 for fresh loads, raised on load-more, and read
     * by the result callbacks to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Lets the drop-down be built only from the first menu result; later menu loads leave the
     * existing menu in place.
     */
    private boolean isInitMenu = true;


    private LoanPresenter loanPresenter;
    private LoanAdapter loanAdapter;

    /**
     * Combined filter sent as the data parameter, rebuilt from the three per-menu lists below on
     * each selection; each of those holds at most one entry.
     */
    private List<LoanJsonBean> loanJsonBeanList = new ArrayList<>();
    private List<LoanJsonBean> loanJsonBeanList1 = new ArrayList<>();
    private List<LoanJsonBean> loanJsonBeanList2 = new ArrayList<>();
    private List<LoanJsonBean> loanJsonBeanList3 = new ArrayList<>();


    @Override
    public void onResume() {
        super.onResume();
        mImmersionBar.statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.white).init();
    }

    /**
     * Inflated once in initView and handed to the drop-down menu as the content it shows.
     */
    View contentView;

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        contentView = getLayoutInflater().inflate(R.layout.view_loan_content, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loanAdapter = new LoanAdapter(R.layout.item_suprer, new ArrayList<LoanListBean>());
        recyclerView.setAdapter(loanAdapter);
        loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the tapped row's uuid is
                // passed to the product screen.
                LoanListBean loanListBean = (LoanListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                intent.putExtra("uuid", loanListBean.getUuid());
                startActivity(intent);

            }
        });
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkNoNetWorkEmpty();
                page = 1;
                // Type 1 marks a refresh, so the result callbacks finish the refresh and, on page
                // 1, scroll back to the top.
                loanPresenter.loanList(1);
            }
        });
        srlFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                checkNoNetWorkEmpty();
                // Raised before the request so the parameters carry the next page, e.g. page 1
                // becomes 2 for the second load.
                page += 1;
                loanPresenter.loanList(2);
            }
        });

        checkNoNetWorkEmpty();

    }

    @Override
    protected void initData() {
        // The presenter is created once, and only while the fragment is attached.
        if (isAdded() && loanPresenter == null) {
            loanPresenter = new LoanPresenter(this, mActivity);
        }
        // Menus, and through them the list, are requested only when a token is stored.
        if (PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
            loanPresenter.menuList();
        }
    }

    @Override
    public HttpParams getInitMenuHttpParams() {

        Map<String, String> stringStringMap = new HashMap<>();
        return PhoneUtils.getHttpParams(stringStringMap);
    }

    @Override
    public HttpParams getInitLoanListHttpParams() {

        Map<String, String> stringStringMap = new HashMap<>();
        // With no active filter only page is sent; after picking a non-first entry in one menu,
        // data is a JSON array with one element built from that entry's type and the menu's uuid.
        if (loanJsonBeanList != null && loanJsonBeanList.size() > 0) {
            try {
                String loanData = new Gson().toJson(loanJsonBeanList);
                stringStringMap.put("data", loanData);
            } catch (Exception e) {
                MyLog.e("yang", "e==" + e.toString());
            }

        }
        stringStringMap.put("page", page + "");
        return PhoneUtils.getHttpParams(stringStringMap);
    }


    @Override
    public void showSearchMenu(final List<LoanSearchMenuBean> loanSearchMenuBeanList) {
        // An empty or missing menu result ends here, so no list load is started either.
        if (loanSearchMenuBeanList == null || loanSearchMenuBeanList.size() <= 0) {
            return;
        }
        List<HashMap<String, Object>> mHashMap = new ArrayList<>();
        List<String> titleString = new ArrayList<>();

        // Each menu yields its title and a map with type_key 1 and type_value holding the child
        // titles as an array.
        for (int index = 0; index < loanSearchMenuBeanList.size(); index++) {
            titleString.add(loanSearchMenuBeanList.get(index).getTitle());
            HashMap<String, Object> bashHashMap = new HashMap<>();
            bashHashMap.put("type_key", 1);
            List<String> typString = new ArrayList<>();
            for (int pos = 0; pos < loanSearchMenuBeanList.get(index).getChilds().size(); pos++) {

                typString.add(loanSearchMenuBeanList.get(index).getChilds().get(pos).getTitle());
            }
            bashHashMap.put("type_value", typString.toArray(new String[typString.size()]));
            mHashMap.add(bashHashMap);
        }

        // The list load follows the menu load, so both depend on the stored token.
        if (PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
            loanPresenter.loanList(1);
        }


        if (isInitMenu) {
            mDropDownMenu.setDropDownMenu(titleString, mHashMap, contentView);
            isInitMenu = false;
        }

        // index selects the menu and pos the entry within it; both index into the menu list
        // captured from this call.
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {

                MyLog.d("yang", "index==" + index + "---pos==" + pos + "---clickstr==" + clickstr);
                String type = loanSearchMenuBeanList.get(index).getChilds().get(pos).getType();
                String uuid = loanSearchMenuBeanList.get(index).getUuid();
                // The first entry of each menu clears that menu's filter
                switch (index) {
                    // Only the first three menus change the filter; selections in any later menu
                    // leave the filter lists unchanged but still reload.
                    case 0:
                        if (pos != 0) {
                            loanJsonBeanList1.clear();
                            loanJsonBeanList1.add(new LoanJsonBean(type, uuid));
                        } else {
                            loanJsonBeanList1.clear();
                        }
                        break;
                    case 1:
                        if (pos != 0) {
                            loanJsonBeanList2.clear();
                            loanJsonBeanList2.add(new LoanJsonBean(type, uuid));
                        } else {
                            loanJsonBeanList2.clear();
                        }
                        break;
                    case 2:
                        if (pos != 0) {
                            loanJsonBeanList3.clear();
                            loanJsonBeanList3.add(new LoanJsonBean(type, uuid));
                        } else {
                            loanJsonBeanList3.clear();
                        }
                        break;

                    default:
                        break;
                }
                // Merged in menu order, then page returns to 1 and a refresh load runs with the
                // new filter.
                loanJsonBeanList.clear();
                loanJsonBeanList.addAll(loanJsonBeanList1);
                loanJsonBeanList.addAll(loanJsonBeanList2);
                loanJsonBeanList.addAll(loanJsonBeanList3);
                page = 1;
                loanPresenter.loanList(1);
            }
        });

    }

    @Override
    public void showListData(List<LoanListBean> loanListBeanList, int type) {

        // Cleared on every result so a previous empty load-more does not keep the footer stuck at
        // no more data.
        srlFooter.setNoMoreData(false);
        // Page 1 replaces the rows and any later page appends them, e.g. page 3 adds its rows
        // below the first two pages.
        if (page == 1) {
            if (loanAdapter != null) {
                loanAdapter.getData().clear();
                loanAdapter.setNewData(loanListBeanList);
            }
        } else {
            loanAdapter.addData(loanListBeanList);
            loanAdapter.notifyDataSetChanged();
        }
        if (type == 1) {
            srlFresh.finishRefresh();
        } else {
            srlFresh.finishLoadMore();
        }
        // Only a first-page refresh scrolls to the top, leaving the position alone after
        // load-more.
        if (page == 1 && type == 1) {
            recyclerView.scrollToPosition(0);
        }


    }

    @Override
    public void showEmptyListView(int type) {
        // An empty first-page refresh clears the rows and shows the empty layout; any other empty
        // result, such as page 3 from load-more, marks no more data and ends the load-more.
        if (page == 1 && type == 1) {
            srlFresh.finishRefresh();
            if (loanAdapter != null) {
                loanAdapter.setNewData(null);
                loanAdapter.notifyDataSetChanged();
                loanAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null));
            }
        } else {
            srlFooter.setNoMoreData(true);
            srlFresh.finishLoadMore();
        }

    }


    /**
     * Shows either the no-network view or the refresh layout, never both, based on current
     * connectivity.
     */
    public void checkNoNetWorkEmpty() {
        if (!PhoneUtils.isNetworkConnected(getActivity())) {
            llNoNetworkView.setVisibility(View.VISIBLE);
            srlFresh.setVisibility(View.GONE);
        } else {
            llNoNetworkView.setVisibility(View.GONE);
            srlFresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry restarts at the menu load, whose result then reloads the list from page 1.
     */
    @OnClick(R.id.tv_refresh)
    public void onViewClicked() {
        checkNoNetWorkEmpty();
        page = 1;
        loanPresenter.menuList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshApi(RefreshLoanMineEvent refreshLoanMine) {
        // Events arriving before the fragment has an activity are ignored.
        if (mActivity == null) {
            return;
        }
        if (PhoneUtils.checkIsNotNull(SPUtils.getToken())) {
            page = 1;
            loanPresenter.menuList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loan;
    }

    /**
     * Matches the register call in initView so the bus stops delivering refresh events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
