/*
 * Package-private callback that carries the server's string reply after an address is deleted.
 */
package com.hf.firefox.op.presenter.mj.address;

interface MjAddressDeteleListenter {
    void successAddressDelete(String s);
}
