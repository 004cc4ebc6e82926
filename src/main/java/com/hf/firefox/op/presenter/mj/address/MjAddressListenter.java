/*
 * Result of the address list fetch: either a non-empty list or a signal that there were no
 * addresses.
 */
package com.hf.firefox.op.presenter.mj.address;

import com.hf.firefox.op.bean.mj.MjAddressListBean;

import java.util.List;

public interface MjAddressListenter {

    void successAddressList(List<MjAddressListBean> mjAddressListBeans);

    void emptyAddressList();
}
