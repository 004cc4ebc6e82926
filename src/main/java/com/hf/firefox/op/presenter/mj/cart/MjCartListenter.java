/*
 * Result of the cart fetch: either a non-empty list of cart items or a signal that the cart is
 * empty.
 */
package com.hf.firefox.op.presenter.mj.cart;

import com.hf.firefox.op.bean.mj.MjShoppingCartBean;

import java.util.List;

public interface MjCartListenter {
    void onCartList(List<MjShoppingCartBean> mjShoppingCartBeans);
    void onEmptyList();
}
