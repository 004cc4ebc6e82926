/*
 * Binds each saved-goods record into a row that shows its image, its name and its price.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjCollectionBean;
import com.hf.firefox.op.utils.DecimalUtils;

import java.util.List;

public class MjCollectionAdapter extends BaseQuickAdapter<MjCollectionBean, BaseViewHolder> {

    public MjCollectionAdapter(int layoutResId, @Nullable List<MjCollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjCollectionBean item) {
        ImageView imgLogo = helper.getView(R.id.img_commodity_logo);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvPrice = helper.getView(R.id.tv_price);


        // All three bind steps share one try block. If any step throws, the stack trace is printed
        // and the later steps are skipped, so those views keep whatever a recycled row showed
        // before.
        try {

            RequestOptions rOptions = new RequestOptions().placeholder(R.mipmap.icon_placeholder);
            Glide.with(mContext).load(item.getGoods_img()).apply(rOptions).into(imgLogo);

            tvDesc.setText(item.getGoods_name());
            // The empty-string prefix makes the argument a String, whatever type getdecimalTwo
            // returns.
            tvPrice.setText("" + DecimalUtils.getdecimalTwo(item.getPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
