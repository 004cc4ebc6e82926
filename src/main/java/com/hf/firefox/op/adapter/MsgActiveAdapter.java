/*
 * Renders one message row from a stored MsgTable. The time is set directly, then a container is
 * rebuilt: first an inflated header with the title and an unread marker, then either a cover image
 * loaded through Glide or a text body with the description. The container is emptied first because
 * holders are recycled and would otherwise keep the previous row's children.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.db.MsgTable;

import java.util.ArrayList;

/**
 * 消息的活动/通知适配器
 */

public class MsgActiveAdapter extends BaseQuickAdapter<MsgTable, BaseViewHolder> {
    public MsgActiveAdapter(int layoutResId, @Nullable ArrayList<MsgTable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgTable item) {
        helper.setText(R.id.time_strings, item.getTime());
        LinearLayout mgs_list = helper.getView(R.id.mgs_list);
        mgs_list.removeAllViews();
        View isReadLayout = LayoutInflater.from(mContext).inflate(R.layout.item_is_read, null);
        TextView textView = (TextView) isReadLayout.findViewById(R.id.ites_lmgs);
        TextView suierr = (TextView) isReadLayout.findViewById(R.id.text_strings);
        // Only a read type of exactly "1" hides the marker; any other value shows it, and
        // comparing "1".equals(...) keeps a null read type from throwing.
        if ("1".equals(item.getRead_type())) {
            suierr.setVisibility(View.GONE);
        } else {
            suierr.setVisibility(View.VISIBLE);
        }
        textView.setText(item.getTitle());
        mgs_list.addView(isReadLayout);
        // A cover counts as an image only when it is non-null and at least five characters long; a
        // four-character cover falls to the text branch and shows the description.
        if (item.getCover() != null && item.getCover().length() >= 5) {
            View msgPicture = LayoutInflater.from(mContext).inflate(R.layout.msg_picture, null);
            ImageView item_img = (ImageView) msgPicture.findViewById(R.id.item_imgs);
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_placeholder);
            // The placeholder stays in the view until Glide finishes loading the cover.
            Glide.with(mContext).load(item.getCover()).apply(mRequestOptions).into(item_img);
            mgs_list.addView(msgPicture);
        } else {
            View msgContent = LayoutInflater.from(mContext).inflate(R.layout.msg_content, null);
            TextView content_string = (TextView) msgContent.findViewById(R.id.content_string);
            content_string.setText(item.getDescription());
            mgs_list.addView(msgContent);
        }
    }
}
