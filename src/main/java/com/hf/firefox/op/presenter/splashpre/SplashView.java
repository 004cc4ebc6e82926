/*
 * Supplies one parameter set shared by both splash requests and renders their results.
 */
package com.hf.firefox.op.presenter.splashpre;

import com.hf.firefox.op.bean.IndexLoadingBean;
import com.zhouyou.http.model.HttpParams;

public interface SplashView {
    HttpParams getInitHttpParams();

    void showAppStart(String info);
    void showIndexLoading(IndexLoadingBean info);
}
