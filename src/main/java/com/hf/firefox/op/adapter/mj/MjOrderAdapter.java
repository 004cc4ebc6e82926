/*
 * Binds each order into a card with its total, its order number, a nested list of its goods and
 * action buttons chosen by order status. convert builds a fresh MjOrderGoodsListAdapter for the
 * inner RecyclerView over a copy of the order's cart items. A tap on an inner row opens the goods
 * details screen. The cancel and pay buttons report to the single OnOrderEditStateListenter,
 * passing the row's position at tap time and the bound order.
 */
package com.hf.firefox.op.adapter.mj;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.mj.MjCommodityDetailsActivity;
import com.hf.firefox.op.bean.mj.MjOrderListBean;
import com.hf.firefox.op.utils.DecimalUtils;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.views.RecycleViewDivider;

import java.util.ArrayList;

public class MjOrderAdapter extends BaseQuickAdapter<MjOrderListBean, BaseViewHolder> {

    public MjOrderAdapter(int layoutResId, @Nullable ArrayList<MjOrderListBean> data) {
        super(layoutResId, data);
    }

    /**
     * One listener is shared by all cards and read when a button is tapped.
     */
    private OnOrderEditStateListenter onOrderEditStateListenter;

    public void setOnOrderEditStateListenter(OnOrderEditStateListenter onOrderEditStateListenter) {
        this.onOrderEditStateListenter = onOrderEditStateListenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MjOrderListBean item) {

        helper.setText(R.id.tv_all_price, DecimalUtils.getdecimalTwo(item.getPrice()));
        helper.setText(R.id.tv_order_id, item.getOrder_no());

        RecyclerView recyclerView = helper.getView(R.id.recycler_goods_list);
        // A new layout manager and a new inner adapter are created on every bind, because the
        // recycled card now shows a different order.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The cart items are copied into a new ArrayList, so the inner adapter does not hold the
        // order bean's own list.
        MjOrderGoodsListAdapter mjOrderGoodsListAdapter = new MjOrderGoodsListAdapter(R.layout.item_mj_order_goods_list, new ArrayList<MjOrderListBean.CartItems>(item.getCart_items()));
        recyclerView.setAdapter(mjOrderGoodsListAdapter);
        // Decorations build up on a RecyclerView and recycled cards keep theirs, so the divider is
        // added only when the view has none yet. This keeps one divider per card however often the
        // card is rebound.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, PhoneUtils.dip2px(mContext, 0.5f), mContext.getResources().getColor(R.color.appThemeBackgroundColor)));
        }
        //跳转详情
        mjOrderGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            // The adapter argument is the inner adapter this listener was registered on, so the
            // cast holds, and position indexes that adapter's data to find the goods id.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MjOrderGoodsListAdapter mjOrderGoodsListAdapter=(MjOrderGoodsListAdapter)adapter;
                mContext.startActivity(new Intent(mContext, MjCommodityDetailsActivity.class).putExtra("goodsId", mjOrderGoodsListAdapter.getData().get(position).getGoods().getId()));

            }
        });


        // Status 1 shows both buttons, with the cancel text on the first. Status 0 reuses the
        // cancel button to show the expired text and hides pay. Any other status, null included,
        // hides both. Every branch sets visibility, so a recycled card never keeps the previous
        // order's buttons.
        if ("1".equals(item.getStatus())) {
            helper.getView(R.id.tv_cancle).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_go_payment).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cancle, "取消订单");
        } else if ("0".equals(item.getStatus())){
            helper.getView(R.id.tv_cancle).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cancle, "已失效");
            helper.getView(R.id.tv_go_payment).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_cancle).setVisibility(View.GONE);
            helper.getView(R.id.tv_go_payment).setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an expired order the cancel button only displays text: taps are ignored and
                // no callback is made.
                if (!"0".equals(item.getStatus())){
                    if (onOrderEditStateListenter != null) {
                        onOrderEditStateListenter.onCancle(helper.getAdapterPosition(), item);
                    }
                }
            }
        });

        helper.getView(R.id.tv_go_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the card's place in the list
                // even after rows above it are added or removed.
                onOrderEditStateListenter.onPay(helper.getAdapterPosition(), item);
            }
        });
    }


    /**
     * Implemented by the screen that owns the list, which carries out the cancel and pay actions
     * for the tapped order.
     */
    public interface OnOrderEditStateListenter {

        void onCancle(int position, MjOrderListBean item);

        void onPay(int position, MjOrderListBean item);
    }
}
