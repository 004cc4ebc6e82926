/*
 * Performs the home page's two GET requests with EasyHttp and parses each body with Gson before
 * calling the listener passed in. getHomes reads one object that holds the page sections.
 * getGoodsList reads a goods array from the same ApiUrl.goods endpoint that MjGoodsNet.getGoods
 * uses. Neither request adds an access token, and a body that fails PhoneUtils.checkIsNotNull
 * reaches no listener.
 */
package com.hf.firefox.op.presenter.mj.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.bean.mj.MjHomeDetailsBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;

import java.util.List;

/**
 * 网络请求
 */
public class MjHomeNet {
    /**
     * Bound to each CustomCallBackMj created here.
     */
    private Context context;

    public MjHomeNet(Context context) {
        this.context = context;
    }

    /**
     * 获取首页数据
     *
     * @param params
     * @param mjHomeListenter
     */
    public void getHomes(HttpParams params, final MjHomeListenter mjHomeListenter) {
        GetRequest getRequest = EasyHttp.get(ApiUrl.homes);
        getRequest.params(params);
        getRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    Gson gson = new Gson();
                    // A class literal is enough because MjHomeDetailsBean is not generic. Object
                    // fields missing from the JSON stay null, which is why MjHomePresenter checks
                    // each section.
                    MjHomeDetailsBean detailsBean = gson.fromJson(s, MjHomeDetailsBean.class);
                    mjHomeListenter.homeDetailsSuccess(detailsBean);
                }
            }
        });
    }

    /**
     * 获取首页商品数据
     *
     * @param params
     * @param mjHomeListenter
     */
    public void getGoodsList(HttpParams params, final MjHomeGoodsListenter mjHomeListenter) {
        GetRequest getRequest = EasyHttp.get(ApiUrl.goods);
        getRequest.params(params);
        getRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type, so each item is a MjGoodsListBean
                    // rather than a generic map.
                    List<MjGoodsListBean> goodsListBean = gson.fromJson(s, new TypeToken<List<MjGoodsListBean>>() {
                    }.getType());
                    mjHomeListenter.homeGoodsSuccess(goodsListBean);
                }
            }
        });
    }

}
