/*
 * Callback that MjGoodsNet.AddCarts fires once the cart response passes its body check.
 */
package com.hf.firefox.op.presenter.mj.goods;

/**
 * 加入购物车
 */
interface MjAddCartsListenter {
    void addCartsSuccess();
}
