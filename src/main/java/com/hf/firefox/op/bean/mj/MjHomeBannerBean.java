/*
 * Read-only home banner: a picture and two redirect strings, all kept as text exactly as the reply
 * sends them.
 */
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

    public String getRedirect_type() {
        return redirect_type;
    }

    public String getRedirect_id() {
        return redirect_id;
    }
}
