/*
 * Read-only row of the collected-goods list: name, picture and price, all as text.
 */
package com.hf.firefox.op.bean.mj;

/**
 * 我的收藏 bean（id 即商品 id）
 */

public class MjCollectionBean {

    private String id;
    private String goods_name;
    private String goods_img;
    /**
     * Price is kept as text, so any arithmetic needs a parse first.
     */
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
}
