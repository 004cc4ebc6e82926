/*
 * MainNet hands the update-check response string to MainPresenter through this callback.
 */
package com.hf.firefox.op.presenter.mainpre;

interface MainNetListener {
    void getUpdataSuccess(String updata_info);
}
