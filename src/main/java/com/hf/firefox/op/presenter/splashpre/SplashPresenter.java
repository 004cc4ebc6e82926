/*
 * Drives the splash screen. Both calls take the same parameters from SplashView, start a SplashNet
 * request and render the result on that view. The two requests are independent and can be called
 * in any order.
 */
package com.hf.firefox.op.presenter.splashpre;

import android.content.Context;

import com.hf.firefox.op.bean.IndexLoadingBean;

public class SplashPresenter {
    private SplashView splashView;
    private SplashNet splashNet;

    public SplashPresenter(SplashView splashView, Context activity) {
        this.splashView = splashView;
        splashNet=new SplashNet(activity);
    }

    public void appStart(){
        splashNet.getAppStartApi(splashView.getInitHttpParams(), new SplashNetListener() {
            @Override
            public void appStart(String data) {
                splashView.showAppStart(data);
            }
        });
    }

    public void indexLoading(){
        splashNet.getIndexLoadingApi(splashView.getInitHttpParams(), new SplashImgListener() {
            @Override
            public void splashImg(IndexLoadingBean bean) {
                // A null bean is skipped, so showIndexLoading never sees null from here.
                if(null!=bean){
                    splashView.showIndexLoading(bean);
                }

            }
        });
    }
}
