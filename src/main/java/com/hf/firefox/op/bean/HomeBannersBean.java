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

    public int getHas_ad() {
        return has_ad;
    }

    public BannerBean getAd() {
        return ad;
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

        public String getImg_url() {
            return img_url;
        }

        public int getShow_product() {
            return show_product;
        }

        public String getAd_url() {
            return ad_url;
        }

        public String getProduct_uuid() {
            return product_uuid;
        }
    }
}
