/*
 * Callbacks for the banner request: a non-empty banner list or noBanner, followed by the ad bean.
 */
package com.hf.firefox.op.presenter.homepre;

import com.hf.firefox.op.bean.HomeBannersBean;

import java.util.List;

public interface HomeNetListener {
    void bannerSuccess(List<HomeBannersBean.BannerBean> value);
    void noBanner();
    void adBannerSuccess(HomeBannersBean bean);
}
