/*
 * Binds one product list row: the logo loads through Glide, the name is set, up to three attribute
 * rows are inflated into one container and every tag is inflated as a chip into another. Both
 * containers are cleared before refilling because a recycled holder still holds the children from
 * the item it showed before.
 */
package com.hf.firefox.op.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.firefox.op.R;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.views.RoundRectImageView;

import java.util.List;

/**
 * 贷款列表适配器
 */

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    public ProductListAdapter(int layoutResId, @Nullable List<ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        RoundRectImageView lay_icons = helper.getView(R.id.app_icons);
        Glide.with(mContext).load(item.getLogo()).into(lay_icons);
        helper.setText(R.id.name_apps, item.getName());

        LinearLayout text_addview = helper.getView(R.id.text_addview);
        LinearLayout is_tanlb_itme = helper.getView(R.id.is_tanlb_itme);
        is_tanlb_itme.removeAllViews();
        text_addview.removeAllViews();

        // Attributes are capped at three rows, e.g. five attributes yield three rows and the last
        // two are not shown.
        int s = item.getAttrs().size();
        if (s>3){
            s = 3;
        }

        for (int i = 0; i < s; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_attrs, null);
            TextView name_muns = (TextView) view.findViewById(R.id.name_muns);
            TextView mun_mun = (TextView) view.findViewById(R.id.mun_mun);
            name_muns.setText(item.getAttrs().get(i).getTitle());
            mun_mun.setText(item.getAttrs().get(i).getValue().toString());
            // Inflating with a null parent discards the XML layout params, so each row gets weight
            // 1 here to share the container's space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            view.setLayoutParams(layoutParams);
            text_addview.addView(view);
        }



        // Unlike the attributes, tags have no cap: six tags give six chips.
        for (int j = 0; j < item.getTags().size(); j++) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_product_tags, null);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // The top margin is 10 pixels, since setMargins takes pixel values.
            layoutParams1.setMargins(0, 10, 0, 0);
            v.setLayoutParams(layoutParams1);
            TextView textView = (TextView) v.findViewById(R.id.tex_string);
            textView.setText(item.getTags().get(j).getTitle());
            is_tanlb_itme.addView(v);
        }
    }
}
