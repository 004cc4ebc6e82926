/*
 * Read-only order record with id, order number, price and status as strings, plus the cart items
 * the order holds. There are getters only, so values are set elsewhere and cannot be changed
 * through this class.
 */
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

    public String getOrder_no() {
        return order_no;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public List<CartItems> getCart_items() {
        return cart_items;
    }

    /**
     * One line of an order: spec, summation and price strings, plus the nested goods record.
     */
    public static class CartItems {
        private String goods_spec;
        private String summation;
        private String price;
        private MjGoodsListBean goods;

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getSummation() {
            return summation;
        }

        public String getPrice() {
            return price;
        }

        public MjGoodsListBean getGoods() {
            return goods;
        }
    }
}
