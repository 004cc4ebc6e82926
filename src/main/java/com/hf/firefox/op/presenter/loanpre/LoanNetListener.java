/*
 * Receives the search menu list, which is delivered only when non-empty.
 */
package com.hf.firefox.op.presenter.loanpre;

import com.hf.firefox.op.bean.LoanSearchMenuBean;

import java.util.List;

public interface LoanNetListener {
    void searchMenuList(List<LoanSearchMenuBean> menuBeans);

}
