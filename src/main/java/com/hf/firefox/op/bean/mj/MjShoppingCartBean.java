/*
 * Serializable cart line: ids, spec, summation, a numeric price, a nested goods record with image
 * and name, and a selection flag. Unlike the order bean it has setters, so spec, summation, price,
 * goods and the flag can change after it is filled; id and goods_id stay read-only.
 */
package com.hf.firefox.op.bean.mj;

import java.io.Serializable;

/**
 * 购物车 bean
 */

public class MjShoppingCartBean implements Serializable {

    private String id;
    private String goods_id;
    private String goods_spec;
    private String summation;
    /**
     * A double here, while the order beans keep price as a String.
     */
    private double price;
    private goodsBean goods;
    private boolean selection;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getSummation() {
        return summation;
    }

    public void setSummation(String summation) {
        this.summation = summation;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public goodsBean getGoods() {
        return goods;
    }

    public void setGoods(goodsBean goods) {
        this.goods = goods;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    /**
     * Must stay Serializable because the cart bean holds a goodsBean field; serializing a cart
     * bean with a non-null goods would otherwise throw NotSerializableException.
     */
    public static class goodsBean implements Serializable {
        private String goods_img;
        private String goods_name;

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
