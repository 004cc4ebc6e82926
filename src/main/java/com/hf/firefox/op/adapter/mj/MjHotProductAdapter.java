/*
 * Binds hot-product records into rows that show the goods image, the name and the price.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.utils.DecimalUtils;

import java.util.ArrayList;

public class MjHotProductAdapter extends BaseQuickAdapter<MjGoodsListBean, BaseViewHolder> {


    public MjHotProductAdapter(int layoutResId, @Nullable ArrayList<MjGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjGoodsListBean item) {
        ImageView imgGoods = helper.getView(R.id.img_goods_logo);

        Glide.with(mContext)
                .load(item.getGoods_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder))
                .into(imgGoods);
        helper.setText(R.id.tv_name,item.getGoods_name());
        // No yuan sign is added to the price here, unlike the category rows and the order rows.
        helper.setText(R.id.tv_price, DecimalUtils.getdecimalTwo(item.getPrice()));
    }
}
