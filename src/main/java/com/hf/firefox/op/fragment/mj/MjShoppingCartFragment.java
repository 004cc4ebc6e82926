/*
 * Shows the cart as a swipeable list, keeps a running count and total of the selected rows, and
 * passes the selected rows to the order confirmation screen. Loading and deleting go through
 * MjCartPresenter, which calls back into the MjCartView methods here. Each callback that changes
 * the adapter's data then calls setCompute, so the bottom bar matches the list. Pull-to-refresh,
 * the retry button and a RefreshCartEvent posted on EventBus all reload the same way: checkEmpty,
 * then getCartLsit. The listeners set up in initView use the presenter that initData creates.
 */
package com.hf.firefox.op.fragment.mj;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.activity.mj.MjConfirmOrderActivity;
import com.hf.firefox.op.adapter.mj.MjShoppingCartAdapter;
import com.hf.firefox.op.bean.mj.MjShoppingCartBean;
import com.hf.firefox.op.eventbus.RefreshCartEvent;
import com.hf.firefox.op.fragment.BaseFragment;
import com.hf.firefox.op.presenter.mj.cart.MjCartPresenter;
import com.hf.firefox.op.presenter.mj.cart.MjCartView;
import com.hf.firefox.op.utils.DecimalUtils;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.views.EmptyMjView;
import com.hf.firefox.op.views.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhouyou.http.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 购物车列表
 */
public class MjShoppingCartFragment extends BaseFragment implements MjCartView {

    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.linear_select)
    LinearLayout linearSelect;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.recycler_list)
    SwipeMenuRecyclerView recyclerList;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    @BindView(R.id.relat_bottom)
    RelativeLayout relatBottom;
    @BindView(R.id.ll_no_network_view)
    LinearLayout llNoNetworkView;

    private MjShoppingCartAdapter mjShoppingCartAdapter;
    /**
     * Rebuilt from zero by setCompute. onViewClicked compares it with the adapter size for the
     * select-all toggle and uses it to allow checkout.
     */
    private int allSelectionCount;//选中商品总数量
    private double allSelectionMoney;//选中商品总金额
    private MjCartPresenter mjCartPresenter;
    /**
     * Adapter position of the last row whose swipe delete was tapped. onCartDeleteSuccess removes
     * this row when the server answers, while the request itself carries only the item id.
     */
    private int deletePosition;
    /**
     * Adds one delete image item, with width 188 and full row height, to the right menu of each
     * row. The adapter's empty-view row gets no menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 空布局不显示侧滑菜单
            if (viewType == BaseQuickAdapter.EMPTY_VIEW) return;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setWidth(188)
                    .setImage(R.mipmap.item_delete)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mj_shopping_cart;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded register in initView, because
        // EventBus rejects a second registration of the same subscriber.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        //状态栏深色字体和导航栏颜色
        mImmersionBar
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        recyclerList.setSwipeMenuCreator(swipeMenuCreator);
        recyclerList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The position is stored before the request so the success callback knows which
                // row to drop.
                deletePosition = menuBridge.getAdapterPosition();
                mjCartPresenter.getCartDelete(mjShoppingCartAdapter.getData().
                        get(deletePosition).getId());
            }
        });
        recyclerList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Skips the detail screen when the adapter is missing or holds no rows.
                if (mjShoppingCartAdapter != null) {
                    if (mjShoppingCartAdapter.getData().size() > 0) {
                        //跳转商品详情页面
                        startActivity(new Intent(getActivity(), MjCommodityDetailsActivity.class)
                                .putExtra("goodsId", mjShoppingCartAdapter.getData().get(position).getGoods_id()));
                    }
                }
            }
        });
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list; real rows arrive through getCartListSuccess or onEmptyList.
        mjShoppingCartAdapter = new MjShoppingCartAdapter(R.layout.item_shopping_cart, new ArrayList<>());
        recyclerList.setAdapter(mjShoppingCartAdapter);
        recyclerList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, (int) getActivity().getResources().getDimension(R.dimen.qb_px_5), getActivity().getResources().getColor(R.color.appThemeBackgroundColor)));
        mjShoppingCartAdapter.setEmptyView(new EmptyMjView(getActivity()) {
            @Override
            protected void setData(ImageView imgNoData, TextView tvNoText) {
                super.setData(imgNoData, tvNoText);
                imgNoData.setImageResource(R.mipmap.cart_no_data);
                tvNoText.setText(getActivity().getString(R.string.mj_empty_cart_no_data));
            }
        });
        // Any row's selection change recomputes the totals from every row rather than adjusting
        // them step by step.
        mjShoppingCartAdapter.setOnSelectionChangeListenter(new MjShoppingCartAdapter.OnSelectionChangeListenter() {
            @Override
            public void onChange(int position, MjShoppingCartBean mjShoppingCartBean) {
                setCompute();
            }
        });
        srlFresh.setEnableLoadMore(false);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed right after the request is issued, not when the
                // reply arrives.
                checkEmpty();
                mjCartPresenter.getCartLsit();
                srlFresh.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mjCartPresenter = new MjCartPresenter(getActivity(), this);
        // The cart loads at start only when the stored auth key passes checkIsNotNull; otherwise
        // the list stays empty until a refresh or an event.
        String auth_key = (String) SPUtils.getParam(getActivity(), "mj_auth_key", "");
        if (PhoneUtils.checkIsNotNull(auth_key))
            mjCartPresenter.getCartLsit();
    }


    /**
     * 计算
     */
    public void setCompute() {
        allSelectionMoney = 0.00;
        allSelectionCount = 0;
        // Adds price times the parsed getSummation string for each selected row. Example: selected
        // rows at 12.5 with "2" and 3 with "1" give count 2 and total 28.0. A non-numeric
        // getSummation makes Double.parseDouble throw NumberFormatException.
        for (int i = 0; i < mjShoppingCartAdapter.getData().size(); i++) {
            if (mjShoppingCartAdapter.getData().get(i).isSelection()) {
                allSelectionCount = allSelectionCount + 1;
                //总金额
                allSelectionMoney = DecimalUtils.add(allSelectionMoney,
                        DecimalUtils.mul(mjShoppingCartAdapter.getData().get(i).getPrice(), Double.parseDouble(mjShoppingCartAdapter.getData().get(i).getSummation())));
            }
        }
        // A zero total is shown as the literal 0.00; any other total is passed to getdecimalTwo as
        // its string form.
        tvAllMoney.setText("¥" + (allSelectionMoney == 0 ? "0.00" : DecimalUtils.getdecimalTwo(allSelectionMoney + "")));
        tvSettlement.setText("结算(" + allSelectionCount + ")");
        // The select-all icon shows checked only when the selected count equals the number of
        // rows.
        if (allSelectionCount == mjShoppingCartAdapter.getData().size())
            imgSelect.setImageResource(R.mipmap.icon_choose_selected);
        else
            imgSelect.setImageResource(R.mipmap.icon_choose_normal);
    }

    @OnClick({R.id.linear_select, R.id.tv_settlement, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_select:
                // Selects all rows unless every row is already selected, in which case it clears
                // them all. This depends on allSelectionCount being current from the last
                // setCompute.
                mjShoppingCartAdapter.setAllSelection(allSelectionCount != mjShoppingCartAdapter.getData().size());
                setCompute();
                break;
            case R.id.tv_settlement:
                if (allSelectionCount == 0) {
                    showCustomToast("请选择商品");
                } else {//去结算
                    List<MjShoppingCartBean> list = new ArrayList<>();
                    for (MjShoppingCartBean mjShoppingCartBean : mjShoppingCartAdapter.getData()) {
                        if (mjShoppingCartBean.isSelection())
                            list.add(mjShoppingCartBean);
                    }
                    // The selected beans are cast to Serializable for the intent extra. The total
                    // goes as the string form of the double, for example "28.0".
                    startActivity(new Intent(getActivity(), MjConfirmOrderActivity.class).putExtra("cartList", (Serializable) list).putExtra("allPrice", allSelectionMoney + ""));
                }
                break;
            case R.id.tv_refresh:
                checkEmpty();
                mjCartPresenter.getCartLsit();
                break;
        }
    }

    @Override
    public void checkEmpty() {
        // Checks network state rather than list contents. When offline it shows the no-network
        // view and hides the list and bottom bar. When online it shows the list but leaves the
        // bottom bar alone, because getCartListSuccess shows the bar once data arrives.
        if (!PhoneUtils.isNetworkConnected(mActivity)) {
            llNoNetworkView.setVisibility(View.VISIBLE);
            srlFresh.setVisibility(View.GONE);
            relatBottom.setVisibility(View.GONE);
        } else {
            llNoNetworkView.setVisibility(View.GONE);
            srlFresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCartListSuccess(List<MjShoppingCartBean> data) {
        // Replaces the whole list, so the totals reflect whatever selection state the new beans
        // carry.
        mjShoppingCartAdapter.setNewData(data);
        setCompute();
        relatBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public HttpParams getCartListParams() {
        // Both request builders pass an empty map, so the request carries only what
        // PhoneUtils.getHttpParams adds.
        Map<String, String> params = new HashMap<>();
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public HttpParams getCartDeleteParams() {
        Map<String, String> params = new HashMap<>();
        return PhoneUtils.getHttpParams(params);
    }

    @Override
    public void onCartDeleteSuccess() {
        // Removes the row saved in deletePosition, recomputes the totals and closes the open swipe
        // menu. The bottom bar hides once no rows remain.
        mjShoppingCartAdapter.remove(deletePosition);
        setCompute();
        recyclerList.smoothCloseMenu();
        if (mjShoppingCartAdapter.getData() == null || mjShoppingCartAdapter.getData().size() == 0)
            relatBottom.setVisibility(View.GONE);
    }


    @Override
    public void onEmptyList() {
        // Clears the list and resets the totals to zero, so the bottom bar shows ¥0.00 before it
        // is hidden.
        mjShoppingCartAdapter.setNewData(new ArrayList<>());
        setCompute();
        relatBottom.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshCartEvent event) {
        MyLog.d("hep", "_----");
        // The subscription runs on the main thread, so the view changes made in checkEmpty and the
        // presenter callbacks can happen here.
        checkEmpty();
        mjCartPresenter.getCartLsit();
    }
}
