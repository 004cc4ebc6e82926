/*
 * Lists the orders for one status tab and reloads them through MjConfirmOrderPresenter. The
 * presenter calls back into this fragment for request parameters (getOrderListParams,
 * getOrderCancleParams) and for results (getOrderListSuccess, getOrderListEmpty, onOrderCancle). A
 * reload starts from pull-to-refresh, a tap on recy_text, a ReFreshOrderEvent, or from initView
 * for tabs 0, 1 and 4. Cancelling asks for confirmation, posts ReFreshOrderEvent so every
 * registered order fragment reloads, and switches the host activity to page 4.
 */
package com.hf.firefox.op.fragment.mj;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjMyOrderActivity;
import com.hf.firefox.op.adapter.mj.MjOrderAdapter;
import com.hf.firefox.op.bean.mj.MjOrderListBean;
import com.hf.firefox.op.eventbus.ReFreshOrderEvent;
import com.hf.firefox.op.fragment.BaseFragment;
import com.hf.firefox.op.presenter.mj.confirmorder.MjConfirmOrderPresenter;
import com.hf.firefox.op.presenter.mj.confirmorder.MjOrderListView;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.EmptyMjView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MjOrderFragment extends BaseFragment implements MjOrderListView {
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    /**
     * Tab index read from the arguments in initView. It stays 0 when no arguments are supplied,
     * and 0 maps to an empty status.
     */
    public int currentId;
    Unbinder unbinder;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srlFresh;
    Unbinder unbinder1;
    private MjConfirmOrderPresenter mjConfirmOrderPresenter;
    private MjOrderAdapter mjOrderAdapter;
    Unbinder unbinder2;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_mj_my_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentId = bundle.getInt("currentId", 0);
        }
        // Load-more is off; each reload replaces the whole list through setNewData.
        srlFresh.setEnableLoadMore(false);
        srlFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                checkEmpty();
                mjConfirmOrderPresenter.getOrderList();
                srlFresh.finishRefresh();
            }
        });

        mjOrderAdapter = new MjOrderAdapter(R.layout.item_mj_order, new ArrayList<MjOrderListBean>());
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerList.setAdapter(mjOrderAdapter);
        mjOrderAdapter.setOnOrderEditStateListenter(new MjOrderAdapter.OnOrderEditStateListenter() {
            @Override
            public void onCancle(int position, MjOrderListBean item) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle("温馨提示");
                alertDialog.setMessage("确定取消该订单?");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the order id goes to the presenter directly, while
                        // getOrderCancleParams adds no order fields of its own.
                        mjConfirmOrderPresenter.getOrderCancle(item.getId());
                    }
                });
                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();


            }

            @Override
            public void onPay(int position, MjOrderListBean item) {
                // Pay starts no payment here; it only shows a toast with the
                // mj_add_address_no_range string.
                showCustomToast(getActivity().getString(R.string.mj_add_address_no_range));


            }
        });
        // The adapter shows this view whenever its data is empty, including after
        // getOrderListEmpty.
        mjOrderAdapter.setEmptyView(new EmptyMjView(getActivity()) {
            @Override
            protected void setData(ImageView imageView, TextView textView) {
                imageView.setImageResource(R.mipmap.mj_order_no_data);
                textView.setText(getActivity().getString(R.string.mj_empty_order_no_data));
            }
        });
        mjConfirmOrderPresenter = new MjConfirmOrderPresenter(getActivity(), this);
        // Only tabs 0, 1 and 4 load on creation. Tabs 2 and 3 stay empty until a refresh, a
        // recy_text tap or a ReFreshOrderEvent.
        if (currentId == 0 || currentId == 1 || currentId == 4) {
            checkEmpty();
            mjConfirmOrderPresenter.getOrderList();
        }
    }

    /**
     * Delivered on the main thread to every registered order fragment, including the one that
     * posted it, so all tabs reload after a cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReFreshOrderEvent event) {
        checkEmpty();
        mjConfirmOrderPresenter.getOrderList();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void getOrderListSuccess(List<MjOrderListBean> list) {
        // setNewData replaces the adapter contents instead of appending to them.
        mjOrderAdapter.setNewData(list);
    }

    @Override
    public void getOrderListEmpty() {
        mjOrderAdapter.setNewData(new ArrayList<MjOrderListBean>());
    }

    @Override
    public void onOrderCancle() {
        // Reloads are requested for every registered tab before the page switch. The cast below
        // requires the host activity to be MjMyOrderActivity.
        EventBus.getDefault().post(new ReFreshOrderEvent());
        ((MjMyOrderActivity) getActivity()).setCurrentItem(4);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public HttpParams getOrderCancleParams() {
        return PhoneUtils.getHttpParams(new HashMap<String, String>());
    }

    /**
     * Tab 0 gives an empty status, tabs 1 to 3 send their own number, and tab 4 sends "0". Any
     * other currentId also leaves the status empty. For example, currentId 4 puts status=0 into
     * the map before PhoneUtils.getHttpParams builds the parameters.
     */
    @Override
    public HttpParams getOrderListParams() {
        String status = "";
        Map<String, String> stringMap = new HashMap<>();
        // Map the selected tab to the server's order status filter
        switch (currentId) {

            case 0:
                status = "";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "2";
                break;
            case 3:
                status = "3";
                break;
            case 4:
                status = "0";
                break;

        }

        stringMap.put("status", status);
        return PhoneUtils.getHttpParams(stringMap);
    }


    /**
     * Same reload path as pull-to-refresh: checkEmpty runs before the presenter request.
     */
    @OnClick(R.id.recy_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recy_text:
                checkEmpty();
                mjConfirmOrderPresenter.getOrderList();
                break;
        }
    }
}
