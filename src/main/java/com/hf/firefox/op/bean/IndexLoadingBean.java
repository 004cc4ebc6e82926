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

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }
}
