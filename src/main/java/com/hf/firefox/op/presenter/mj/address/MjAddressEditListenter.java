/*
 * Package-private callback that carries the server's string reply after an address update, used by
 * both set-default and edit.
 */
package com.hf.firefox.op.presenter.mj.address;

interface MjAddressEditListenter {
    void successAddressUpdate(String s);
}
