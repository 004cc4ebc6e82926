/*
 * Contract for the loan screen: it supplies menu and list parameters and receives the menu, the
 * list, or an empty-list signal tagged with the caller's type.
 */
package com.hf.firefox.op.presenter.loanpre;

import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.bean.LoanSearchMenuBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface LoanFragView {
    void showSearchMenu(List<LoanSearchMenuBean> menuBeans);
    HttpParams getInitMenuHttpParams();
    HttpParams getInitLoanListHttpParams();
    void showListData(List<LoanListBean> value,int type);
    void showEmptyListView(int type);
}
