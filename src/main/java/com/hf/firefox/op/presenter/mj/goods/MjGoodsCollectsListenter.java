/*
 * Receives the goods bean that Gson parsed from the add-to-favourites response.
 */
package com.hf.firefox.op.presenter.mj.goods;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;

/**
 * 收藏
 */

interface MjGoodsCollectsListenter {
    void goodsCollectsSuccess(MjGoodsListBean list);
}
