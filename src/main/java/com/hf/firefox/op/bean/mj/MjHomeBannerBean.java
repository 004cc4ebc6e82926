package com.hf.firefox.op.bean.mj;

/**
 * 首页 banner bean
 */

public class MjHomeBannerBean {

    private String banner_img;
    private String redirect_type;
    private String redirect_id;

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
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
}
