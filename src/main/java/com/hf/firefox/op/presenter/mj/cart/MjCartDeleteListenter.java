/*
 * Package-private signal that a cart item delete succeeded; the reply body is not passed along.
 */
package com.hf.firefox.op.presenter.mj.cart;

interface MjCartDeleteListenter {
    void onDelete();
}
