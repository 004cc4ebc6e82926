/*
 * Binds one row of previously viewed products: the logo loads through Glide with a placeholder,
 * the name is set, up to three attribute rows fill one container and up to four tag chips fill
 * another. Both containers are cleared before refilling, because recycled holders keep the
 * children added for an earlier item.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.ProductLogBean;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

/**
 * 贷款列表适配器
 */

public class OldLookAdapter extends BaseQuickAdapter<ProductLogBean, BaseViewHolder> {
    public OldLookAdapter(int layoutResId, @Nullable List<ProductLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductLogBean item) {
        RoundRectImageView lay_icons = helper.getView(R.id.app_icons);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_placeholder);
        Glide.with(mContext).load(item.getLogo())
                .apply(mRequestOptions).into(lay_icons);
        helper.setText(R.id.name_apps, item.getName());
        LinearLayout text_addview = helper.getView(R.id.text_addview);
        text_addview.removeAllViews();
        LinearLayout is_tanlb_itme = helper.getView(R.id.is_tanlb_itme);
        is_tanlb_itme.removeAllViews();
        // The attribute count is capped at three, e.g. five attributes give three rows, while two
        // give two.
        int s = item.getAttrs().size();
        if (s > 3) {
            s = 3;
        }
        for (int i = 0; i < s; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.sitem_look, null);
            TextView name_muns = (TextView) view.findViewById(R.id.name_muns);
            TextView mun_mun = (TextView) view.findViewById(R.id.mun_mun);
            name_muns.setText(item.getAttrs().get(i).getTitle());
            mun_mun.setText(item.getAttrs().get(i).getValue().toString());
            // Each attribute row gets the same weight, 1, so the rows share the container's space;
            // params are set in code since inflating with a null parent drops the XML ones.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            view.setLayoutParams(layoutParams);
            text_addview.addView(view);
        }

        for (int i = 0; i < item.getTags().size(); i++) {
            // Only indexes 0 to 3 inflate a chip, so six tags yield four chips; the loop still
            // walks the remaining tags without effect.
            if (i < 4) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_string, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                // setMargins takes pixels, so each chip sits 10 pixels below the container's top
                // edge.
                layoutParams.setMargins(0, 10, 0, 0);
                view.setLayoutParams(layoutParams);
                TextView textView = (TextView) view.findViewById(R.id.tex_string);
                textView.setText(item.getTags().get(i).getTitle());
                is_tanlb_itme.addView(view);
            }
        }
    }
}
