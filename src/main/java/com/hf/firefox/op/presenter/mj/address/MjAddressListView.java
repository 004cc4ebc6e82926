/*
 * Contract for the address list screen: it supplies params for listing, deleting and editing, and
 * receives the results.
 */
package com.hf.firefox.op.presenter.mj.address;

import com.hf.firefox.op.bean.mj.MjAddressListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MjAddressListView {
    HttpParams getListHttpParams();

    void addressListSuccess(List<MjAddressListBean> mjAddressListBeans);

    void emptyListSuccess();

    HttpParams getDeleteHttpParams();

    /**
     * position is echoed back unchanged from the presenter call, so the screen can update that
     * row.
     */
    void deleteAddress(String s, int position);

    void addressEditSuccess(String s, int position);

    HttpParams getEditHttpParams(MjAddressListBean bean);
}
