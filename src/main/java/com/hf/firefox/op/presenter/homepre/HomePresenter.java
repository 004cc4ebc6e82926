/*
 * Connects HomeFragView to HomeNet: each init method pulls parameters from the view, starts one
 * request and passes the result to the matching view method. The three requests run independently,
 * so their results may arrive in any order. Calling one method twice sends a second request.
 */
package com.hf.firefox.op.presenter.homepre;

import android.content.Context;

import com.hf.firefox.op.bean.HomeBannersBean;
import com.hf.firefox.op.bean.HomeCateGoryBean;

import java.util.List;

public class HomePresenter {
    /**
     * Set once in the constructor; every callback writes back to this view.
     */
    private final HomeFragView   homeFragView;
    private final HomeNet        homeNet;
    
    public HomePresenter(HomeFragView homeFragView, Context context) {
        this.homeFragView = homeFragView;
        homeNet = new HomeNet(context);
    }
    
    public void initBanner(){
        // Relays all three banner outcomes; when the list is empty the view gets noBanner first
        // and then showAdBanner.
        homeNet.banner(homeFragView.getInitHttpParams(), new HomeNetListener() {
            @Override
            public void bannerSuccess(List<HomeBannersBean.BannerBean> value) {
                homeFragView.showBanner(value);
            }

            @Override
            public void noBanner() {
                homeFragView.noBanner();
            }

            @Override
            public void adBannerSuccess(HomeBannersBean bean) {
                homeFragView.showAdBanner(bean);
            }
        });
    }

    public void initMarquee(){
        homeNet.marquee(homeFragView.getInitHttpParams(), new HomeMarqueeListener() {
            @Override
            public void marqueeData(List<String> strings) {
                homeFragView.showMarquee(strings);
            }
        });
    }

    public void initCateGroys(){
        homeNet.cateGorys(homeFragView.getInitHttpParams(), new HomeCateGoryListener() {
            @Override
            public void cateGorysData(List<HomeCateGoryBean> homeCateGoryBeans) {
                homeFragView.showCateGorys(homeCateGoryBeans);
            }
        });
    }
}
