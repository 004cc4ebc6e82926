/*
 * Binds collected articles with the same two-block scheme as the article list. An item with
 * is_special == 1 uses the image block with a banner placeholder, and every other item uses the
 * text block. The is_special value and, for special items, the title are logged through MyLog on
 * each bind.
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
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

public class CollectArticleAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {
    /**
     * The caller's layout must hold both the srting_view and img_view blocks and their child ids.
     */
    public CollectArticleAdapter(int layoutResId, @Nullable List<ArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleListBean item) {

        View srting_view = helper.getView(R.id.srting_view);
        View img_view = helper.getView(R.id.img_view);

        RoundRectImageView iv_string = helper.getView(R.id.iv_string);
        RoundRectImageView iv_img = helper.getView(R.id.iv_img);

        // The flag is logged on every bind, before the branch that uses it.
        MyLog.e("wjdisdji", item.getIs_special() + "");
        // Only 1 selects the image block. Every other value uses the text block, and both
        // visibilities are set so recycled rows switch cleanly.
        if (item.getIs_special() == 1) {
            srting_view.setVisibility(View.GONE);
            img_view.setVisibility(View.VISIBLE);

            MyLog.e("tiansid", item.getTitle());

            // For example, push time "t" and read number 8 give "t  阅读量8". The read label comes
            // before the count here.
            helper.setText(R.id.tv_title_img, item.getTitle())
                    .setText(R.id.tv_readnum_img, item.getPush_time() + "  阅读量" + item.getRead_number());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_placeholder_banner);
            // The banner placeholder fills the wide image until Glide delivers the thumbnail.
            Glide.with(mContext).load(item.getThumbnail()).apply(options).into(iv_img);
        } else {
            srting_view.setVisibility(View.VISIBLE);
            img_view.setVisibility(View.GONE);

            helper.setText(R.id.tv_title_str, item.getTitle())
                    .setText(R.id.tv_readnum_str, item.getPush_time() + "  阅读量" + item.getRead_number());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_placeholder);
            // The text block pairs with the smaller placeholder.
            Glide.with(mContext).load(item.getThumbnail()).apply(options).into(iv_string);
        }

    }
}
