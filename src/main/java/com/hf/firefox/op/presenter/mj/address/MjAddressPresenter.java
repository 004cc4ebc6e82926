/*
 * One presenter serves both the address list screen and the add/edit screen; each constructor
 * stores one view and leaves the other field null. Each method reads params from its view, calls
 * MjAddressNet, and routes the success reply back to that view, passing row positions through
 * unchanged.
 */
package com.hf.firefox.op.presenter.mj.address;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjAddressListBean;

import java.util.List;

public class MjAddressPresenter {

    private MjAddressNet mjAddressNet;
    private MjAddressListView mjAddressListView;
    private MjAddressEditView mjAddressEditView;

    /**
     * Constructor for the list screen. With it, call only getAddressList, deleteAddress and
     * setDefaultAddress, since mjAddressEditView stays null.
     */
    public MjAddressPresenter(Context context, MjAddressListView mjAddressListView) {
        this.mjAddressListView = mjAddressListView;
        mjAddressNet = new MjAddressNet(context);
    }

    /**
     * Constructor for the add/edit screen. With it, call only AddAddress and editAddress, since
     * mjAddressListView stays null.
     */
    public MjAddressPresenter(Context context, MjAddressEditView mjAddressEditView) {
        this.mjAddressEditView = mjAddressEditView;
        mjAddressNet = new MjAddressNet(context);
    }


    public void getAddressList() {
        mjAddressNet.getAddressList(mjAddressListView.getListHttpParams(), new MjAddressListenter() {
            @Override
            public void successAddressList(List<MjAddressListBean> mjAddressListBeans) {
                // MjAddressNet calls this only with non-empty lists, so on that path the check
                // always passes.
                if (mjAddressListBeans != null) {
                    mjAddressListView.addressListSuccess(mjAddressListBeans);
                }
            }

            @Override
            public void emptyAddressList() {
                mjAddressListView.emptyListSuccess();
            }
        });
    }

    public void AddAddress() {
        mjAddressNet.putAddAddress(mjAddressEditView.getAddHttpParams(), new MjAddressAddListenter() {
            @Override
            public void successAddressAdd(String s) {
                if (mjAddressEditView != null) {
                    mjAddressEditView.addressAddSuccess(s);
                }
            }
        });
    }

    /**
     * position is captured and returned with the reply, so the list screen knows which row to
     * remove.
     */
    public void deleteAddress(String id, final int position) {
        mjAddressNet.deleteAddressList(mjAddressListView.getDeleteHttpParams(), id, new MjAddressDeteleListenter() {
            @Override
            public void successAddressDelete(String s) {
                if (mjAddressListView != null) {
                    mjAddressListView.deleteAddress(s, position);
                }
            }
        });
    }

    public void setDefaultAddress(MjAddressListBean data, final int position) {
        mjAddressNet.setDefaultAddress(mjAddressListView.getEditHttpParams(data), data, new MjAddressEditListenter() {
            @Override
            public void successAddressUpdate(String s) {
                if (mjAddressListView != null) {
                    mjAddressListView.addressEditSuccess(s, position);
                }
            }
        });
    }

    /**
     * Edits reuse addressAddSuccess, so the screen gets the same callback whether it added or
     * edited.
     */
    public void editAddress(String id) {
        mjAddressNet.editAddress(mjAddressEditView.getAddHttpParams(), id, new MjAddressEditListenter() {
            @Override
            public void successAddressUpdate(String s) {
                if (mjAddressEditView != null) {
                    mjAddressEditView.addressAddSuccess(s);
                }
            }
        });
    }

}
