/*
 * Drives the loan voucher upload: it reads params from UploadLoanVoucherView, posts them through
 * its own TaskCenterNet, and shows the reply. No failure path reaches the view, because that
 * request's onPostError is not overridden.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

public class UploadLoanVoucherPresenter {

    private final UploadLoanVoucherView uploadLoanVoucherView;
    private TaskCenterNet taskCenterNet;

    public UploadLoanVoucherPresenter(UploadLoanVoucherView uploadLoanVoucherView, Context context) {
        this.uploadLoanVoucherView = uploadLoanVoucherView;
        taskCenterNet = new TaskCenterNet(context);
    }

    public void getUploadLonaVoucher() {
        taskCenterNet.getUploadLoanVoucherApi(uploadLoanVoucherView.getInitHttpParams(), new UploadLoanVoucherListener() {
            @Override
            public void uploadLoanVoucher(String msg) {
                uploadLoanVoucherView.showUploadLoanVoucherSuccess(msg);
            }
        });
    }
}
