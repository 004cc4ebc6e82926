/*
 * Receives the goods list that MjGoodsNet.getGoods parses from the response array.
 */
package com.hf.firefox.op.presenter.mj.goods;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;

import java.util.List;

interface MjGoodsListListenter {
    void goodsListSuccess(List<MjGoodsListBean> list);
}
