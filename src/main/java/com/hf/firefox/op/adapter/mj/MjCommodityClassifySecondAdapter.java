/*
 * Binds goods records into second-level category rows. Each row gets an image with a placeholder
 * shown while it loads, the goods name, and the price with the yuan sign in front.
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

public class MjCommodityClassifySecondAdapter extends BaseQuickAdapter<MjGoodsListBean, BaseViewHolder> {


    public MjCommodityClassifySecondAdapter(int layoutResId, @Nullable ArrayList<MjGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjGoodsListBean item) {
        ImageView imgLogo = helper.getView(R.id.img_commodity_logo);
        RequestOptions rOptions = new RequestOptions().placeholder(R.mipmap.icon_placeholder);
        // A new RequestOptions is built on each bind, and the placeholder fills the recycled
        // ImageView until Glide delivers this item's image.
        Glide.with(mContext).load(item.getGoods_img()).apply(rOptions).into(imgLogo);
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.setText(R.id.tv_price,"¥"+ DecimalUtils.getdecimalTwo(item.getPrice()));
    }
}
