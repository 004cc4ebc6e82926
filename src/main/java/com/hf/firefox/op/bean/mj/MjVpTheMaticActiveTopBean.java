/*
 * Goods item that fills one cell of a PageGridView. It holds id, name, image url and price
 * strings, and its overrides pass the name and image to the grid. setItemView looks the cell's
 * views up by id, so the cell layout must contain tv_classify_title and img_classify_logo.
 */
package com.hf.firefox.op.bean.mj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hf.firefox.op.R;
import com.wihaohao.PageGridView;

import java.io.Serializable;

/**
 * 专题活动的商品（首页专题的 viewPage 和专题页列表）
 */

public class MjVpTheMaticActiveTopBean extends PageGridView.ItemModel implements Serializable {

    private String id;
    private String goods_name;
    private String goods_img;
    private String price;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getPrice() {
        return price;
    }

    @Override
    protected void setIcon(ImageView v) {
        // Glide loads the image url into the given view asynchronously.
        Glide.with(v.getContext()).load(getGoods_img()).into(v);
    }

    @Override
    protected String getItemName() {
        return getGoods_name();
    }

    @Override
    public void setItemView(View v) {
        ((TextView) v.findViewById(R.id.tv_classify_title)).setText(getGoods_name());
        Glide.with(v.getContext()).load(getGoods_img()).into((ImageView) v.findViewById(R.id.img_classify_logo));
    }
}
