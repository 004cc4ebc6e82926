/*
 * Contract for the goods details screen: it supplies the request parameters for details,
 * favourites and cart, and MjGoodsPresenter hands each parsed result back to it.
 */
package com.hf.firefox.op.presenter.mj.goods;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.zhouyou.http.model.HttpParams;

public interface MjGoodsDetailsView {
    HttpParams getGoodsDetailsHttpParams();  //详情

    HttpParams getAddCartsHttpParams();  //加入购物车

    HttpParams getGoodsCollectionHttpParams();  //收藏

    void goodsSuccessDetails(MjGoodsListBean list);  //详情

    void collectionGoodsSuccess(MjGoodsListBean list); //收藏

    void addCartsSuccess();   //加入购物车
}
