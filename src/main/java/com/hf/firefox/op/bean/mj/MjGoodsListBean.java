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
    private String reserve;
    private String collect;
    private List<String> banners;
    private List<String> goods_bio;
    private List<String> goods_specs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public List<String> getBanners() {
        return banners;
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
    }

    public List<String> getGoods_bio() {
        return goods_bio;
    }

    public void setGoods_bio(List<String> goods_bio) {
        this.goods_bio = goods_bio;
    }

    public List<String> getGoods_specs() {
        return goods_specs;
    }

    public void setGoods_specs(List<String> goods_specs) {
        this.goods_specs = goods_specs;
    }
}
