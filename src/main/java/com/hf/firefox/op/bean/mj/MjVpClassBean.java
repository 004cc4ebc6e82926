/*
 * Describes one category cell for a paged grid. Besides the category's server fields, it carries
 * an isAll flag and an int image resource. setItemView binds a cell's view: it writes
 * category_name into the title and chooses the image source from isAll. The flag and the resource
 * must therefore be set before the cell is bound.
 */
package com.hf.firefox.op.bean.mj;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hf.firefox.op.R;
import com.wihaohao.PageGridView;

/**
 * 商城分类的viewPage底部
 */

public class MjVpClassBean extends PageGridView.ItemModel {


    private String id;
    private String category_sort;
    private String category_name;
    private String category_img;
    private String redirect_type;
    private String redirect_id;
    private String redirect_name;
    private String amount;
    private String status;
    private String created_at;

    /**
     * When true, setItemView loads the image from resources and ignores category_img.
     */
    private boolean isAll;
    /**
     * Passed to Glide as an Integer model when isAll is true, so Glide reads it as a local
     * resource id rather than a URL.
     */
    private int resources;

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }

    public String getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(String redirect_type) {
        this.redirect_type = redirect_type;
    }

    public String getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(String redirect_id) {
        this.redirect_id = redirect_id;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_sort() {
        return category_sort;
    }

    public void setCategory_sort(String category_sort) {
        this.category_sort = category_sort;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_img() {
        return category_img;
    }

    public void setCategory_img(String category_img) {
        this.category_img = category_img;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public int getResources() {
        return resources;
    }

    public void setResources(int resources) {
        this.resources = resources;
    }

    /**
     * Left empty because the icon is loaded in setItemView instead.
     */
    @Override
    protected void setIcon(ImageView v) {

    }

    /**
     * Returns no name, because the visible title comes from category_name in setItemView.
     */
    @Override
    protected String getItemName() {
        return null;
    }

    @Override
    public void setItemView(View v) {
        ((TextView) v.findViewById(R.id.tv_classify_title)).setText(getCategory_name());
        // Both branches are cast to Object so the conditional produces one Object value. A single
        // load call then receives either the int resource id or the image URL string, chosen by
        // isAll.
        Glide.with(v.getContext()).load(isAll() ? (Object) getResources() : (Object) getCategory_img()).into((ImageView) v.findViewById(R.id.img_classify_logo));
    }
}
