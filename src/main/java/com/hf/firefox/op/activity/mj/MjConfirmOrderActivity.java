/*
 * Shows an order-confirmation screen for either one product bought directly or a set of
 * shopping-cart entries, all handed in through Intent extras in initView. initData picks the mode:
 * with goods details present it wraps the product as a single cart-style row and shows price times
 * quantity, otherwise it shows the total the caller passed. The chosen address lives in a field,
 * is replaced by the result of the address picker, and must be set before confirming. Confirming
 * calls the presenter, which reads its request body back through getGoodsCreateParams or
 * getConfirmOrderParams, and postConfirmOrderSuccess broadcasts refresh events and opens the order
 * list.
 */
package com.hf.firefox.op.activity.mj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hf.firefox.op.R;
import com.hf.firefox.op.activity.BaseActivity;
import com.hf.firefox.op.adapter.mj.MjConfirmOrderAdapter;
import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.hf.firefox.op.bean.mj.MjCommodityTypeBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.bean.mj.MjShoppingCartBean;
import com.hf.firefox.op.eventbus.ReFreshOrderEvent;
import com.hf.firefox.op.eventbus.RefreshCartEvent;
import com.hf.firefox.op.presenter.mj.confirmorder.MjConfirmOrderPresenter;
import com.hf.firefox.op.presenter.mj.confirmorder.MjConfirmOrderView;
import com.hf.firefox.op.utils.DecimalUtils;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MjConfirmOrderActivity extends BaseActivity implements MjConfirmOrderView {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.recyler_list)
    RecyclerView recylerList;
    private MjGoodsListBean mjGoodsListBean;
    private MjCommodityTypeBean mjCommodityTypeBean;
    /**
     * Request code for the address picker; onActivityResult checks only the result code, not this
     * value.
     */
    private static final int REQUESTCODE = 0x1;
    private MjAddressListBean mjAddressListBean;
    private MjConfirmOrderPresenter mjConfirmOrderPresenter;
    private List<MjShoppingCartBean> dataBeans = new ArrayList<>();
    private MjConfirmOrderAdapter mjConfirmOrderAdapter;
    /**
     * Total supplied by the cart caller as a string; it is shown only in cart mode.
     */
    private String allPrice;

    @Override
    protected void initView() {
        mjGoodsListBean = (MjGoodsListBean) getIntent().getSerializableExtra("goodsDetails");
        // Read together with goodsDetails: whenever goodsDetails is present, initData and
        // getGoodsCreateParams dereference this spec for type and quantity, so both extras must be
        // sent.
        mjCommodityTypeBean = (MjCommodityTypeBean) getIntent().getSerializableExtra("goodsSpec");
        mjAddressListBean = (MjAddressListBean) getIntent().getSerializableExtra("address");
        // Stays null when no cartList extra was sent; initData and the adapter setup both check
        // for that.
        dataBeans = (List<MjShoppingCartBean>) getIntent().getSerializableExtra("cartList");
        allPrice = getIntent().getStringExtra("allPrice");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        getToolbarTitle().setText("确认订单");
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {
        // The presenter gets this activity as both its context and its view, and must exist before
        // any confirm click reaches onViewClicked.
        mjConfirmOrderPresenter = new MjConfirmOrderPresenter(this, this);
        // Without an address a prompt is shown in the address slot, and the confirm button refuses
        // to submit until one is picked.
        if (mjAddressListBean == null) {
            tvName.setText("添加配送地址");
            tvPhone.setText("");
            tvAddress.setText("有地址包裹才能顺利送到家哦~");
        } else {
            tvName.setText(mjAddressListBean.getUser_name());
            tvPhone.setText(mjAddressListBean.getTelephone());
            tvAddress.setText(mjAddressListBean.getLocal() + mjAddressListBean.getLocation());
        }
        if (mjGoodsListBean != null) {
            // Direct-buy total is price times quantity, e.g. price "12.5" and num 3 give 37.5,
            // formatted by DecimalUtils.getdecimalTwo; the pay amount and the total get the same
            // value, with no discount applied here.
            tvPayAmount.setText("¥" + DecimalUtils.getdecimalTwo(DecimalUtils.mul(Double.parseDouble(mjGoodsListBean.getPrice()), Double.parseDouble(mjCommodityTypeBean.getNum() + "")) + ""));
            tvAllPrice.setText("¥" + DecimalUtils.getdecimalTwo(DecimalUtils.mul(Double.parseDouble(mjGoodsListBean.getPrice()), Double.parseDouble(mjCommodityTypeBean.getNum() + "")) + ""));
            // The single product is wrapped as a MjShoppingCartBean so the same adapter and row
            // layout serve both modes; no cart id is set, which is fine because this row never
            // reaches getConfirmOrderParams.
            MjShoppingCartBean mjShoppingCartBean = new MjShoppingCartBean();
            MjShoppingCartBean.goodsBean goodsBean = new MjShoppingCartBean.goodsBean();
            mjShoppingCartBean.setGoods(goodsBean);
            mjShoppingCartBean.getGoods().setGoods_img(mjGoodsListBean.getGoods_img());
            mjShoppingCartBean.getGoods().setGoods_name(mjGoodsListBean.getGoods_name());
            mjShoppingCartBean.setPrice(Double.parseDouble(mjGoodsListBean.getPrice()));
            mjShoppingCartBean.setGoods_spec(mjCommodityTypeBean.getType());
            mjShoppingCartBean.setSummation(mjCommodityTypeBean.getNum() + "");
            // A cart list and goods details can arrive together, in which case the product row is
            // appended after the cart entries.
            if (dataBeans == null) {
                dataBeans = new ArrayList<>();
            }
            dataBeans.add(mjShoppingCartBean);
        } else {
            // With a null or empty cart the price views keep whatever text the layout gives them.
            if (dataBeans != null && dataBeans.size() > 0) {
                tvPayAmount.setText("¥" + DecimalUtils.getdecimalTwo(allPrice));
                tvAllPrice.setText("¥" + DecimalUtils.getdecimalTwo(allPrice));
            }
        }
        if (dataBeans != null) {
            // The adapter receives a copy of the list, so later changes to dataBeans do not show
            // up in it.
            mjConfirmOrderAdapter = new MjConfirmOrderAdapter(R.layout.item_confirm_order_list, new ArrayList<>(dataBeans));
            recylerList.setLayoutManager(new LinearLayoutManager(this));
            recylerList.setAdapter(mjConfirmOrderAdapter);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.activity_mj_confirm_order;
    }

    @OnClick({R.id.relat_address, R.id.linear_coupon, R.id.bt_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relat_address:
                //地址管理
                startActivityForResult(new Intent(this, MjAddressListActivity.class).putExtra("isSelecct", true), REQUESTCODE);
                break;
            case R.id.linear_coupon:
                // 优惠券
                startActivity(new Intent(this, MjMyCouponActivity.class));
                break;
            case R.id.bt_tv_confirm:
                //确认下单
                if (mjAddressListBean == null) {
                    showCustomToast(getString(R.string.mj_add_address_no_address));
                    return;
                }
                // The mode decides the endpoint: goods details mean a direct purchase, otherwise
                // the cart entries are submitted.
                if (mjGoodsListBean != null) {
                    mjConfirmOrderPresenter.postGoodsCreate();
                } else {
                    mjConfirmOrderPresenter.postConfirmOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the picker, keeps the previous address; on
        // success the Intent is expected to carry an "address" extra.
        if (RESULT_OK == resultCode) {
            mjAddressListBean = (MjAddressListBean) data.getSerializableExtra("address");
            tvName.setText(mjAddressListBean.getUser_name());
            tvPhone.setText(mjAddressListBean.getTelephone());
            tvAddress.setText(mjAddressListBean.getLocal() + mjAddressListBean.getLocation());
        }
    }

    @Override
    public void postConfirmOrderSuccess() {
        EventBus.getDefault().post(new ReFreshOrderEvent());// 刷新订单
        // The cart is refreshed only in cart mode, because only then were cart entries turned into
        // an order.
        if (mjGoodsListBean == null) {
            EventBus.getDefault().post(new RefreshCartEvent()); //刷新购物车
        }
        startActivity(new Intent(this, MjMyOrderActivity.class).putExtra("currentId", 1));
        finish();
    }

    @Override
    public HttpParams getGoodsCreateParams() {
        Map map = new HashMap<>();
        map.put("goods_id", mjGoodsListBean.getId());
        map.put("goods_spec", mjCommodityTypeBean.getType());
        map.put("summation", mjCommodityTypeBean.getNum() + "");
        map.put("address_id", mjAddressListBean.getId());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    public HttpParams getConfirmOrderParams() {
        Map<String, String> map = new HashMap<>();
        // Collects the id of every cart entry and sends them as one JSON array string under
        // cart_ids, so two entries give a two-element array.
        List cart_ids = new ArrayList<>();
        for (MjShoppingCartBean mjShoppingCartBean : dataBeans) {
            cart_ids.add(mjShoppingCartBean.getId());
        }
        map.put("cart_ids", new Gson().toJson(cart_ids));
        map.put("address_id", mjAddressListBean.getId());
        return PhoneUtils.getHttpParams(map);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }


}
