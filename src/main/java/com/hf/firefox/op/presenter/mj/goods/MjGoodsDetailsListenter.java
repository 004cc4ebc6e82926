/*
 * Receives the single goods bean parsed from the goods details response.
 */
package com.hf.firefox.op.presenter.mj.goods;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;

/**
 * 商品详情
 */
interface MjGoodsDetailsListenter {
    void goodsDetailsSuccess(MjGoodsListBean list);
}
