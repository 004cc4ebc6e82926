/*
 * Package-private callback that carries the server's string reply after an address is added.
 */
package com.hf.firefox.op.presenter.mj.address;

interface MjAddressAddListenter {

    void successAddressAdd(String s);

}
