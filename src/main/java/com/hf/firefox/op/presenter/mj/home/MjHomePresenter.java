/*
 * Drives the home screen: getHomesDetails and getHomeGoodsList each fetch through MjHomeNet, using
 * parameters from MjHomeView, and push the results back to it. The details response is split into
 * four section callbacks. Any section the response lacks is skipped without calling the view.
 */
package com.hf.firefox.op.presenter.mj.home;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.bean.mj.MjHomeDetailsBean;

import java.util.List;

/**
 * 主页控制层
 */
public class MjHomePresenter {
    private MjHomeView mjHomeView;
    private MjHomeNet mjHomeNet;

    public MjHomePresenter(Context context, MjHomeView mjHomeView) {
        this.mjHomeView = mjHomeView;
        mjHomeNet = new MjHomeNet(context);
    }

    /**
     * 请求网络获取首页详情数据
     */
    public void getHomesDetails() {

        mjHomeNet.getHomes(mjHomeView.getHomeDetails(), new MjHomeListenter() {

            @Override
            public void homeDetailsSuccess(MjHomeDetailsBean homeDetailsBean) {

                // Each of the four sections is checked on its own: a response with only banners
                // calls bannerSuccess and no other view method. Empty lists still pass these
                // checks.
                if (homeDetailsBean != null) {

                    if (homeDetailsBean.getBanners() != null) {
                        mjHomeView.bannerSuccess(homeDetailsBean.getBanners());  //banner
                    }
                    if (homeDetailsBean.getCategories() != null) {
                        mjHomeView.classifySuccess(homeDetailsBean.getCategories()); //分类
                    }
                    if (homeDetailsBean.getActives() != null) {
                        mjHomeView.selectedBrandsSuccess(homeDetailsBean.getActives());  //精选品牌
                    }
                    if (homeDetailsBean.getTopics() != null) {
                        mjHomeView.thematicActivitiesSuccess(homeDetailsBean.getTopics());  //专题活动
                    }

                }
            }
        });
    }

    /**
     * 获取首页商品数据
     */
    public void getHomeGoodsList() {

        mjHomeNet.getGoodsList(mjHomeView.getHomeGoods(), new MjHomeGoodsListenter() {

            @Override
            public void homeGoodsSuccess(List<MjGoodsListBean> list) {

                // A null list is dropped silently; an empty list is still delivered.
                if (list != null) {
                    mjHomeView.homeGoodsSuccess(list);
                }
            }
        });
    }
}
