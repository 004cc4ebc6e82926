/*
 * Binds collected products: a logo through Glide, the name and remark, values from the first two
 * attribute entries, and up to two tag labels. Attribute entries 0 and 1 are read on every bind,
 * so each item needs at least two attributes, each with a non-null value. Tag views are hidden
 * first and then shown only for the tags that exist.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

public class CollectProductAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    public CollectProductAdapter(int layoutResId, @Nullable List<ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductListBean item) {

        RoundRectImageView item_icon = helper.getView(R.id.item_icon);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_placeholder);
        // The placeholder is shown until the logo loads into the rounded image view.
        Glide.with(mContext).load(item.getLogo()).apply(options).into(item_icon);

        // Reads get(1) unconditionally, so an item with fewer than two attributes throws
        // IndexOutOfBoundsException. getValue().toString() throws NullPointerException when a
        // value is null.
        helper.setText(R.id.edu_string, item.getAttrs().get(0).getValue().toString())
                .setText(R.id.cancel_action_string, item.getAttrs().get(1).getTitle() + ":")
                .setText(R.id.tv_usera2, item.getAttrs().get(1).getValue().toString());

        // With exactly two attributes, tv_usera2 is overwritten with the title and value joined
        // without a colon, so title "A" and value 5 give "A5", and tv_usera3 gets the first value.
        // With more than two, tv_usera2 keeps the plain value set above, and tv_usera3 is not set
        // on this bind.
        if (item.getAttrs().size() == 2) {
            helper.setText(R.id.item_name, item.getName())
                    .setText(R.id.miao_string, item.getRemark())
                    .setText(R.id.tv_usera3, item.getAttrs().get(0).getValue().toString())
                    .setText(R.id.tv_usera2, item.getAttrs().get(1).getTitle()+item.getAttrs().get(1).getValue());
        } else {
            // Name and remark are set in both branches. Only the attribute views differ.
            helper.setText(R.id.item_name, item.getName())
                    .setText(R.id.miao_string, item.getRemark());
        }

        // Only the first two tags are shown and any extra tags are ignored. A recycled row's tag
        // views are hidden first, as the layout has them.
        helper.getView(R.id.time_dats).setVisibility(View.GONE);
        helper.getView(R.id.tv_usera).setVisibility(View.GONE);
        // An empty tag list leaves both tag views hidden. getTags must not return null.
        if (item.getTags().size() != 0) {
            if (item.getTags().size() == 1) {
                helper.setText(R.id.time_dats, item.getTags().get(0).getTitle())
                        .setVisible(R.id.time_dats, true);
            } else {
                helper.setText(R.id.time_dats, item.getTags().get(0).getTitle())
                        .setVisible(R.id.time_dats, true);
                // The second tag appears only when two or more exist.
                helper.setText(R.id.tv_usera, item.getTags().get(1).getTitle())
                        .setVisible(R.id.tv_usera, true);
            }
        }

    }
}
