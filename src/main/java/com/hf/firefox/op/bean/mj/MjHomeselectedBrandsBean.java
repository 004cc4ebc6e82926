/*
 * Data holder for one selected-brand entry on the shop home page: an image and a name, a sort key,
 * a status, a creation time, and a redirect made of a type, an id and a name. Nothing is validated
 * or converted, so every value stays the string it was set with.
 */
package com.hf.firefox.op.bean.mj;

/**
 * 首页 精选品牌 bean
 */

public class MjHomeselectedBrandsBean {


    private String id;
    private String active_img;
    private String active_name;
    /**
     * The sort key is a string, so ordering by it compares text unless a caller parses it first;
     * as text, "10" sorts before "9".
     */
    private String active_sort;
    /**
     * The three redirect fields are set and read separately, and nothing here keeps them
     * consistent with each other.
     */
    private String redirect_type;
    private String redirect_id;
    private String redirect_name;
    private String status;
    /**
     * Creation time is kept as raw text, with no parsing or format check.
     */
    private String created_at;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActive_img() {
        return active_img;
    }

    public void setActive_img(String active_img) {
        this.active_img = active_img;
    }

    public String getActive_name() {
        return active_name;
    }

    public void setActive_name(String active_name) {
        this.active_name = active_name;
    }

    public String getActive_sort() {
        return active_sort;
    }

    public void setActive_sort(String active_sort) {
        this.active_sort = active_sort;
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

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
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
}
