/*
 * Item model for a paged grid that carries a product's name, logo, remark and uuid and draws them
 * into an item view. setItemView fills the name and remark text views and has Glide load the logo
 * into the icon view using the stored context. setIcon is empty and getItemName returns null, so
 * all drawing in this class happens in setItemView.
 */
package com.hf.firefox.op.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hf.firefox.op.R;
import com.wihaohao.PageGridView;

public class ProductArea2Bean extends PageGridView.ItemModel {
    /**
     * Kept only for the Glide call in setItemView.
     */
    private final Context context;
    public String name;
    public String logo;
    public String remark;
    public String uuid;

    public ProductArea2Bean(Context context, String name, String logo, String remark, String uuid) {
        this.context = context;
        this.name = name;
        this.remark = remark;
        this.logo = logo;
        this.uuid = uuid;
    }

    @Override
    protected void setIcon(ImageView imageView) {

    }

    @Override
    protected String getItemName() {
        return null;
    }

    @Override
    public void setItemView(View view) {
        ((TextView) view.findViewById(R.id.app_name)).setText(name);
        ((TextView) view.findViewById(R.id.remark)).setText(remark);
        // Glide is bound to the stored context, so this load follows that context's lifecycle.
        Glide.with(context).load(logo).into((ImageView) view.findViewById(R.id.app_icon));
    }
}
