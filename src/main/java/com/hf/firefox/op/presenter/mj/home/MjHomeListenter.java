/*
 * Receives the home details bean, which MjHomePresenter splits into sections.
 */
package com.hf.firefox.op.presenter.mj.home;

import com.hf.firefox.op.bean.mj.MjHomeDetailsBean;

public interface MjHomeListenter {

    void homeDetailsSuccess(MjHomeDetailsBean homeDetailsBean);  //首页详情成功
}
