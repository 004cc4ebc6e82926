/*
 * Links a MjCartView to MjCartNet. It takes request params from the view, starts the cart fetch or
 * item delete, and forwards each outcome to the matching view method.
 */
package com.hf.firefox.op.presenter.mj.cart;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjShoppingCartBean;

import java.util.List;

public class MjCartPresenter {

    private MjCartNet mjCartNet;
    private MjCartView mjCartView;

    public MjCartPresenter(Context context, MjCartView mjCartView) {
        this.mjCartView = mjCartView;
        mjCartNet = new MjCartNet(context);
    }

    public void getCartLsit() {
        mjCartNet.getCartLsit(mjCartView.getCartListParams(), new MjCartListenter() {
            @Override
            public void onCartList(List<MjShoppingCartBean> mjShoppingCartBeans) {
                mjCartView.getCartListSuccess(mjShoppingCartBeans);
            }

            @Override
            public void onEmptyList() {
                mjCartView.onEmptyList();
            }

        });
    }

    /**
     * No reload follows a delete here; a refreshed list needs a separate getCartLsit call.
     */
    public void getCartDelete(String id) {
        mjCartNet.getCartDelete(mjCartView.getCartDeleteParams(), id, new MjCartDeleteListenter() {
            @Override
            public void onDelete() {
                mjCartView.onCartDeleteSuccess();
            }
        });
    }
}
