/*
 * Reports either a non-empty loan list or that none came back.
 */
package com.hf.firefox.op.presenter.loanpre;

import com.hf.firefox.op.bean.LoanListBean;

import java.util.List;

interface LoanListListener {
    void loanList(List<LoanListBean> value);
    void loanEmptyList();
}
