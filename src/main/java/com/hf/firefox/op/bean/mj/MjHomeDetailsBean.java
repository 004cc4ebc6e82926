/*
 * Holds the shop home page payload as four lists that are set independently: topics, selected
 * brands under actives, categories and banners. Each getter returns the stored list reference
 * itself, and each list stays null until its setter is called.
 */
package com.hf.firefox.op.bean.mj;

import java.util.List;

/**
 * 商城首页bean
 */

public class MjHomeDetailsBean {

    private List<MjHomeThematicActivitiesbean> topics;
    /**
     * The actives list holds the selected-brand entries, not a separate activity type.
     */
    private List<MjHomeselectedBrandsBean> actives;
    private List<MjVpClassBean> categories;
    private List<MjHomeBannerBean> banners;

    public List<MjHomeThematicActivitiesbean> getTopics() {
        return topics;
    }

    public void setTopics(List<MjHomeThematicActivitiesbean> topics) {
        this.topics = topics;
    }

    public List<MjHomeselectedBrandsBean> getActives() {
        return actives;
    }

    public void setActives(List<MjHomeselectedBrandsBean> actives) {
        this.actives = actives;
    }

    public List<MjVpClassBean> getCategories() {
        return categories;
    }

    public void setCategories(List<MjVpClassBean> categories) {
        this.categories = categories;
    }

    public List<MjHomeBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<MjHomeBannerBean> banners) {
        this.banners = banners;
    }
}
