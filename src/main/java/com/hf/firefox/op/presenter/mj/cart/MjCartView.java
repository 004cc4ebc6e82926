/*
 * Contract for the cart screen: it supplies params for listing and deleting, and receives the item
 * list, an empty-cart signal, or a delete confirmation.
 */
package com.hf.firefox.op.presenter.mj.cart;

import com.hf.firefox.op.bean.mj.MjShoppingCartBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MjCartView {
    HttpParams getCartListParams();

    void getCartListSuccess(List<MjShoppingCartBean> mjShoppingCartBeans);

    void onEmptyList();

    HttpParams getCartDeleteParams();

    void onCartDeleteSuccess();
}
