/*
 * Binds each featured-brand record into a row that holds only its banner image. Glide loads the
 * image and shows a placeholder until it arrives.
 */
package com.hf.firefox.op.adapter.mj;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.mj.MjHomeselectedBrandsBean;

import java.util.ArrayList;

public class MjHomeSelectedBrandsAdapter extends BaseQuickAdapter<MjHomeselectedBrandsBean, BaseViewHolder> {

    public MjHomeSelectedBrandsAdapter(int layoutResId, @Nullable ArrayList<MjHomeselectedBrandsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MjHomeselectedBrandsBean item) {
        // This is the only view bound here; no text or click handler is set per row.
        ImageView imgBrands=helper.getView(R.id.img_brands);

        Glide.with(mContext)
                .load(item.getActive_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_placeholder)).into(imgBrands);
    }
}
