/*
 * Contract for the home screen: it provides HttpParams for the details and goods requests and
 * receives the banner, category, selected-brand, topic and goods lists that MjHomePresenter
 * extracts. A section callback fires only for a non-null list, so the callbacks may arrive in any
 * combination.
 */
package com.hf.firefox.op.presenter.mj.home;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.bean.mj.MjHomeBannerBean;
import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;
import com.hf.firefox.op.bean.mj.MjHomeselectedBrandsBean;
import com.hf.firefox.op.bean.mj.MjVpClassBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MjHomeView {

    HttpParams getHomeDetails();  //首页详情请求参数

    HttpParams getHomeGoods();  //首页商品列表请求参数

    void bannerSuccess(List<MjHomeBannerBean> bannerList);

    void classifySuccess(List<MjVpClassBean> classList);

    void selectedBrandsSuccess(List<MjHomeselectedBrandsBean> selectedBrandsList);

    void thematicActivitiesSuccess(List<MjHomeThematicActivitiesbean> thematicActivitiesList);

    void homeGoodsSuccess(List<MjGoodsListBean> homeGoodsList);
}
