/*
 * One goods record shared by list, detail and collection replies. Fields that a given reply does
 * not send stay null, so the list fields need null checks before use.
 */
package com.hf.firefox.op.bean.mj;

import java.io.Serializable;
import java.util.List;

/**
 * 商品 bean（列表、详情、收藏）
 */

public class MjGoodsListBean implements Serializable {

    private String id;
    private String goods_name;
    private String goods_img;
    private String price;
    /**
     * reserve and collect are Strings, so any state they hold is compared as text.
     */
    private String reserve;
    private String collect;
    /**
     * Three separate string lists (banners, bio, specs); each may be null or empty independently
     * of the others.
     */
    private List<String> banners;
    private List<String> goods_bio;
    private List<String> goods_specs;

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

    public String getReserve() {
        return reserve;
    }

    public String getCollect() {
        return collect;
    }

    public List<String> getBanners() {
        return banners;
    }

    public List<String> getGoods_bio() {
        return goods_bio;
    }

    public List<String> getGoods_specs() {
        return goods_specs;
    }
}
