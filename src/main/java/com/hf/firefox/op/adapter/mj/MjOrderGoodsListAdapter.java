/*
 * Binds one cart item of an order into a row inside the order card, showing the goods image, name,
 * price with the yuan sign, spec label and quantity.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjOrderListBean;
import com.hf.firefox.op.utils.DecimalUtils;

import java.util.ArrayList;

public class MjOrderGoodsListAdapter extends BaseQuickAdapter<MjOrderListBean.CartItems, BaseViewHolder> {

    public MjOrderGoodsListAdapter(int layoutResId, @Nullable ArrayList<MjOrderListBean.CartItems> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjOrderListBean.CartItems item) {
        ImageView imgLogo = helper.getView(R.id.img_commodity_logo);

        // The image and the name come from the nested goods object, so each cart item needs a
        // non-null getGoods().
        Glide.with(mContext).load(item.getGoods().getGoods_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder))
                .into(imgLogo);

        helper.setText(R.id.tv_name, item.getGoods().getGoods_name());
        helper.setText(R.id.tv_price, "¥" + DecimalUtils.getdecimalTwo(item.getPrice()));
        // The spec follows the spec label. The quantity on the next line follows an x; for
        // example, a summation of 2 shows x2.
        helper.setText(R.id.tv_type, "规格：" + item.getGoods_spec());
        helper.setText(R.id.tv_num, "x" + item.getSummation());
    }
}
