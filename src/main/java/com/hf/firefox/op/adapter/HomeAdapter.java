/*
 * Binds home-category article items (the nested DatasBean type) with the same two-block scheme as
 * the article lists. is_special == 1 selects the image block and any other value the text block.
 * Thumbnails load through Glide using FirefoxApplication.mContext and without a placeholder.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.FirefoxApplication;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.HomeCateGoryBean;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeCateGoryBean.DatasBean, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<HomeCateGoryBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeCateGoryBean.DatasBean item) {

        View srting_view = helper.getView(R.id.srting_view);
        View img_view = helper.getView(R.id.img_view);

        RoundRectImageView iv_string = helper.getView(R.id.iv_string);
        RoundRectImageView iv_img = helper.getView(R.id.iv_img);

        // Only 1 picks the image block. Both visibilities are set on every bind because holders
        // are recycled.
        if (item.getIs_special() == 1) {
            srting_view.setVisibility(View.GONE);
            img_view.setVisibility(View.VISIBLE);

            // Here the count comes before the label. For example, push time "t" and read number 35
            // give "t  35阅读量".
            helper.setText(R.id.tv_title_img, item.getTitle())
                    .setText(R.id.tv_readnum_img, item.getPush_time() + "  " + item.getRead_number() + "阅读量");


            // The load goes through FirefoxApplication.mContext, not the adapter's mContext, and
            // applies no placeholder, unlike the other article adapters.
            Glide.with(FirefoxApplication.mContext)
                    .load(item.getThumbnail())
                    .into(iv_img);
        } else {
            srting_view.setVisibility(View.VISIBLE);
            img_view.setVisibility(View.GONE);

            helper.setText(R.id.tv_title_str, item.getTitle())
                    .setText(R.id.tv_readnum_str, item.getPush_time() + "  " + item.getRead_number() + "阅读量");

            // Same load as the image block, into the text block's smaller image view.
            Glide.with(FirefoxApplication.mContext)
                    .load(item.getThumbnail())
                    .into(iv_string);
        }

    }
}
