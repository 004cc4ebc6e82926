/*
 * Package-private callback pair: a withdrawal record list, or an empty-list signal.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.CashWithdrawalRecordBean;

import java.util.List;

interface CashWithdrawalRecordListener {
    void cashWithdrawalRecordList(List<CashWithdrawalRecordBean> data);
    void cashWithdrawalRecordEmpty();
}
