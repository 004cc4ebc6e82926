/*
 * Receives the goods list parsed for the home page's goods section.
 */
package com.hf.firefox.op.presenter.mj.home;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;

import java.util.List;

interface MjHomeGoodsListenter {

    void homeGoodsSuccess(List<MjGoodsListBean> list);  //首页商品
}
