/*
 * Binds ArticleListBean rows to one of two blocks inside the same item view. Special articles
 * (is_special == 1) use the image block, and all others use the text block. Each bind sets the
 * visibility of both blocks, because a recycled holder may still show the block its last item
 * used. Thumbnails load through Glide with a placeholder that matches the chosen block.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.ArticleListBean;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {
    /**
     * The caller's layout must contain both blocks and every id that convert looks up. Otherwise
     * getView returns nothing to bind into.
     */
    public ArticleListAdapter(int layoutResId, @Nullable List<ArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleListBean item) {

        View srting_view = helper.getView(R.id.srting_view);
        View img_view = helper.getView(R.id.img_view);

        RoundRectImageView iv_string = helper.getView(R.id.iv_string);
        RoundRectImageView iv_img = helper.getView(R.id.iv_img);

        // Only the value 1 selects the image block. 0 or any other value falls to the text block.
        if (item.getIs_special() == 1) {
            srting_view.setVisibility(View.GONE);
            img_view.setVisibility(View.VISIBLE);

            // The read line is push time, two spaces, the label, then the count. For example, push
            // time "t" and read number 35 give "t  阅读量35".
            helper.setText(R.id.tv_title_img, item.getTitle())
                    .setText(R.id.tv_readnum_img, item.getPush_time() + "  阅读量" + item.getRead_number());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_placeholder_banner);
            // mContext is the context held by BaseQuickAdapter. The banner-style placeholder is
            // shown until the thumbnail arrives.
            Glide.with(mContext).load(item.getThumbnail()).apply(options).into(iv_img);
        } else {
            srting_view.setVisibility(View.VISIBLE);
            img_view.setVisibility(View.GONE);

            helper.setText(R.id.tv_title_str, item.getTitle())
                    .setText(R.id.tv_readnum_str, item.getPush_time() + "  阅读量" + item.getRead_number());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_placeholder);
            // The text block uses the smaller general placeholder, not the banner one.
            Glide.with(mContext).load(item.getThumbnail()).apply(options).into(iv_string);
        }

    }
}
