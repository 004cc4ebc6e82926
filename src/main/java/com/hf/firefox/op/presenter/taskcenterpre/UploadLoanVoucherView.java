/*
 * Supplies the upload params and shows the reply for UploadLoanVoucherPresenter.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.zhouyou.http.model.HttpParams;

public interface UploadLoanVoucherView {

    HttpParams getInitHttpParams();

    void showUploadLoanVoucherSuccess(String msg);
}
