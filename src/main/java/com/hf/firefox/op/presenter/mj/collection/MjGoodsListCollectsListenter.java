/*
 * Package-private callback that MjCollectionNet uses to hand the parsed goods-collect response to
 * the presenter.
 */
package com.hf.firefox.op.presenter.mj.collection;

import com.hf.firefox.op.bean.mj.MjGoodsListBean;

interface MjGoodsListCollectsListenter {
    void goodsCollectsSuccess( MjGoodsListBean bean);
}
