/*
 * Reports the reply string of the loan voucher upload request.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

interface UploadLoanVoucherListener {

    void uploadLoanVoucher(String msg);
}
