package com.hf.firefox.op.bean;

import java.util.List;

/**
 * The home banners and the advert picture. has_ad 1 shows ad. show_product 1 opens product_uuid, 0
 * opens ad_url.
 */
public class HomeBannersBean {
    private List<BannerBean> banner;
    private int has_ad;
    private BannerBean ad;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public int getHas_ad() {
        return has_ad;
    }

    public void setHas_ad(int has_ad) {
        this.has_ad = has_ad;
    }

    public BannerBean getAd() {
        return ad;
    }

    public void setAd(BannerBean ad) {
        this.ad = ad;
    }

    /**
     * A banner or the advert: a picture that opens a product or a web page.
     */
    public static class BannerBean {
        private String title;
        private String img_url;
        private int show_product;
        private String ad_url;
        private String product_uuid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getShow_product() {
            return show_product;
        }

        public void setShow_product(int show_product) {
            this.show_product = show_product;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getProduct_uuid() {
            return product_uuid;
        }

        public void setProduct_uuid(String product_uuid) {
            this.product_uuid = product_uuid;
        }
    }
}
