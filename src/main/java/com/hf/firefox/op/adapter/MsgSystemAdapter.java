/*
 * Builds one system-message row the same way as the stored-message adapter, but from a
 * MsgDataBean.DataBean, reading the add time from the item and the title, cover and description
 * from getInfo(). The row's container is cleared, given a header with the title and an unread
 * marker, then either a Glide-loaded cover or a text body.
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
import com.hf.firefox.op.bean.MsgDataBean;

import java.util.ArrayList;

/**
 * 消息的活动/通知适配器
 */

public class MsgSystemAdapter extends BaseQuickAdapter<MsgDataBean.DataBean, BaseViewHolder> {
    public MsgSystemAdapter(int layoutResId, @Nullable ArrayList<MsgDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,MsgDataBean.DataBean item) {
        helper.setText(R.id.time_strings, item.getAdd_time());
        LinearLayout mgs_list = helper.getView(R.id.mgs_list);
        // Holders are recycled, so children added for an earlier item are removed before
        // rebuilding.
        mgs_list.removeAllViews();
        View isReadLayout = LayoutInflater.from(mContext).inflate(R.layout.item_is_read, null);
        TextView textView = (TextView) isReadLayout.findViewById(R.id.ites_lmgs);
        TextView suierr = (TextView) isReadLayout.findViewById(R.id.text_strings);
        // Only is_read == 1 hides the marker. No else branch is needed because isReadLayout is
        // inflated anew on every bind, so the marker starts with its layout's own visibility.
        if (item.getIs_read() == 1) {
            suierr.setVisibility(View.GONE);
        }
        textView.setText(item.getInfo().getTitle());
        mgs_list.addView(isReadLayout);
        // A cover is used as an image only if non-null and at least five characters long;
        // otherwise the description is shown as text.
        if (item.getInfo().getCover() != null && item.getInfo().getCover().length() >= 5) {
            View msgPicture = LayoutInflater.from(mContext).inflate(R.layout.msg_picture, null);
            ImageView item_img = (ImageView) msgPicture.findViewById(R.id.item_imgs);
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_placeholder);
            Glide.with(mContext).load(item.getInfo().getCover()).apply(mRequestOptions).into(item_img);
            mgs_list.addView(msgPicture);
        } else {
            View msgContent = LayoutInflater.from(mContext).inflate(R.layout.msg_content, null);
            TextView content_string = (TextView) msgContent.findViewById(R.id.content_string);
            content_string.setText(item.getInfo().getDescription());
            mgs_list.addView(msgContent);
        }
    }
}
