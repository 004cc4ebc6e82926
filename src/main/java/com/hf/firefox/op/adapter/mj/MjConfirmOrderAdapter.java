/*
 * Binds each cart entry on the confirm-order screen into a row with the goods image, the name, the
 * spec, the price and the quantity.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjShoppingCartBean;
import com.hf.firefox.op.utils.DecimalUtils;

import java.util.ArrayList;

public class MjConfirmOrderAdapter extends BaseQuickAdapter<MjShoppingCartBean, BaseViewHolder> {

    public MjConfirmOrderAdapter(int layoutResId, @Nullable ArrayList<MjShoppingCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjShoppingCartBean item) {
        ImageView imgLogo = helper.getView(R.id.img_commodity_logo);

        // The image and the name come from the nested goods object, so each entry needs a non-null
        // getGoods().
        Glide.with(mContext).load(item.getGoods().getGoods_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder))
                .into(imgLogo);
        helper.setText(R.id.tv_commodity_name, item.getGoods().getGoods_name());
        helper.setText(R.id.tv_spec, "规格：" + item.getGoods_spec());
        // Concatenating with an empty string passes the price to getdecimalTwo as a String, and
        // the result gets the yuan sign in front.
        helper.setText(R.id.tv_price, "¥" + DecimalUtils.getdecimalTwo(item.getPrice() + ""));
        // The quantity is shown after an x; for example, a summation of 3 shows x3.
        helper.setText(R.id.tv_num, "x" + item.getSummation());
    }


}
