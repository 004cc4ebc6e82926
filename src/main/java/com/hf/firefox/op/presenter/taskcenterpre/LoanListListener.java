/*
 * Package-private callback pair: a LoanListBean list, or an empty-list signal.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.LoanListBean;

import java.util.List;

 interface LoanListListener {
    void loanList(List<LoanListBean> data);
    void loanEmptyList();
}
