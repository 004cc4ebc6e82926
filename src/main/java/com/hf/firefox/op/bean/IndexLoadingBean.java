package com.hf.firefox.op.bean;

/**
 * The splash picture and the product it opens.
 */
public class IndexLoadingBean {
    private String img_url;
    private String product_uuid;

    public String getImg_url() {
        return img_url;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }
}
