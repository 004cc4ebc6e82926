/*
 * Bottom popup for buying one goods item: init fills in its image, price, stock and a four-column
 * grid of spec options, and limits the amount picker to the stock. Tapping the pay button hands
 * the chosen spec, with the picked amount written onto it, and the type string from setType to the
 * listener. The constructor runs init. showAtLocation and dissmiss pass through to the
 * CustomPopWindow that init builds once.
 */
package com.hf.firefox.op.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.firefox.op.R;
import com.hf.firefox.op.adapter.mj.MjCommodityTypeAdapter;
import com.hf.firefox.op.bean.mj.MjCommodityTypeBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.utils.DecimalUtils;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MjCommodityPayPopupWindow {

    /**
     * Values callers pass to setType; this class only forwards the type to onCinfirm.
     */
    public static String ADD_CART="ADD_CART";
    public static String CONFIRM_ORDER="CONFIRM_CART";
    public static String SELECT_SPEC="SELECT_SPEC";

    private View vPopWindow;
    private Context context;
    private CustomPopWindow customPopWindow;
    private MjCommodityTypeAdapter mjCommodityTypeAdapter;
    private MjGoodsListBean mjGoodsListBean;
    /**
     * Null unless setType was called, and passed unchanged to the listener.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    private OnTypeClickListener onTypeClickListener;

    public MjCommodityPayPopupWindow(Context context, MjGoodsListBean mjGoodsListBean){
        this.context=context;
        this.mjGoodsListBean=mjGoodsListBean;
        init();
    }

    /**
     * The popup and its view are built only on the first call. Each call still binds the views
     * again and makes a new adapter from mjGoodsListBean, which must not be null.
     */
    public void init(){
        if (customPopWindow==null){
            vPopWindow = LayoutInflater.from(context).inflate(R.layout.popupwindow_mj_commodity_details,null,false);
            customPopWindow= new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(vPopWindow)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(R.style.PopupAnimation)
                    .setBgDarkAlpha(0.5f)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .create();
        }
        RecyclerView recyclerView= (RecyclerView) vPopWindow.findViewById(R.id.recycler_list);
        ImageView imgLogo= (ImageView) vPopWindow.findViewById(R.id.img_commodity_logo);
        TextView tvPrice=(TextView) vPopWindow.findViewById(R.id.tv_price);
        TextView tvStock=(TextView) vPopWindow.findViewById(R.id.tv_stock);
        Button button= (Button) vPopWindow.findViewById(R.id.bt_pay);
        final AmountView amount_view= (AmountView) vPopWindow.findViewById(R.id.amount_view);
        // Reserve must be a decimal integer string; null or any other text makes parseInt throw
        // NumberFormatException.
        amount_view.setGoods_storage(Integer.parseInt(mjGoodsListBean.getReserve()));//设置最大限制数量
        tvStock.setText("库存"+mjGoodsListBean.getReserve()+"件");
        String price= DecimalUtils.getdecimalTwo(mjGoodsListBean.getPrice());
        // indexOf > 0 requires a dot after at least one character. For "12.50", str is "¥12.50",
        // the dot sits at index 3, and the span from 3 to 6 draws ".50" at 0.8 size.
        if (PhoneUtils.checkIsNotNull(price) && price.indexOf(".")>0){
            String str="¥"+price;
            SpannableString spannableString = new SpannableString(str);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
            spannableString.setSpan(relativeSizeSpan, str.indexOf("."),str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(spannableString);
        }else {
            // Reached when price fails the check or has no dot, e.g. "12" shows "¥12" all at one
            // size.
            tvPrice.setText("¥"+price);
        }

        //加载商品的图片
        Glide.with(context).load(mjGoodsListBean.getGoods_img()).apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder)).into(imgLogo);

        //加载规格型号
        List<MjCommodityTypeBean> data = new ArrayList<>();
        // A null or empty spec list gives an empty grid. Each entry is cast to String, so any
        // other element type throws ClassCastException.
        if (mjGoodsListBean.getGoods_specs()!=null && mjGoodsListBean.getGoods_specs().size()>0){
            for (int i = 0; i < mjGoodsListBean.getGoods_specs().size(); i++) {
                MjCommodityTypeBean t=new MjCommodityTypeBean();
                t.setType((String) mjGoodsListBean.getGoods_specs().get(i));
                data.add(t);
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mjCommodityTypeAdapter = new MjCommodityTypeAdapter(R.layout.item_mj_type, data);
        recyclerView.setAdapter(mjCommodityTypeAdapter);
        mjCommodityTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen spec lives in the adapter; the confirm handler asks the adapter for
                // it through getType.
                mjCommodityTypeAdapter.setCheckPosition(position);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing, not even the spec check.
                if (onTypeClickListener!=null){
                    // A toast is shown and nothing is confirmed until a spec has been picked.
                    if (mjCommodityTypeAdapter.getType()==null){
                        ToastUtils.showToast("请选择规格");
                        return;
                    }
                    MjCommodityTypeBean type=mjCommodityTypeAdapter.getType();
                    // The amount is written onto the bean returned by getType before it is handed
                    // on.
                    type.setNum(amount_view.getAmount());
                    // The qualified name is needed because the local variable type hides the
                    // field.
                    onTypeClickListener.onCinfirm(type,MjCommodityPayPopupWindow.this.type);
                }
            }
        });
    }

    public void dissmiss(){
        customPopWindow.dissmiss();
    }

    public void showAtLocation(){
        // Anchored on a new View that sits in no layout, at the bottom with zero offset.
        customPopWindow.showAtLocation(new View(context), Gravity.BOTTOM,0,0);
    }

    public interface OnTypeClickListener{
        void onCinfirm(MjCommodityTypeBean commodityTypeBean,String type);
    }
}
