package com.hf.firefox.op.bean.mj;

import java.util.List;

/**
 * 订单 bean
 */

public class MjOrderListBean {

    private String id;
    private String order_no;
    private String price;
    private String status;
    private List<CartItems> cart_items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CartItems> getCart_items() {
        return cart_items;
    }

    public void setCart_items(List<CartItems> cart_items) {
        this.cart_items = cart_items;
    }

    public static class CartItems {
        private String goods_spec;
        private String summation;
        private String price;
        private MjGoodsListBean goods;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public MjGoodsListBean getGoods() {
            return goods;
        }

        public void setGoods(MjGoodsListBean goods) {
            this.goods = goods;
        }
    }
}
