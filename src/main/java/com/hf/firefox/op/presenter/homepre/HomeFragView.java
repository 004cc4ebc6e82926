/*
 * The home screen implements this for HomePresenter: it supplies request parameters and receives
 * the banner, ad, marquee and category results.
 */
package com.hf.firefox.op.presenter.homepre;

import com.hf.firefox.op.bean.HomeBannersBean;
import com.hf.firefox.op.bean.HomeCateGoryBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface HomeFragView {
    void showBanner(List<HomeBannersBean.BannerBean> banner);
    void noBanner();
    void showAdBanner(HomeBannersBean adBanner);
    void showMarquee(List<String> value);
    void showCateGorys(List<HomeCateGoryBean> value);

    HttpParams getInitHttpParams();
}
