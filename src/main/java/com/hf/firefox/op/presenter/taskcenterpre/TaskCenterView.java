/*
 * Screen side of TaskCenterPresenter: it supplies the params for every request and shows the
 * results. showUserSignInFail covers request errors, and showRandProductFail covers an empty
 * product list.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.CheckInBean;
import com.hf.firefox.op.bean.LoanListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface TaskCenterView {

    HttpParams getInitHttpParams();

    void showSignInCount(CheckInBean checkInBean);

    void showUserSignInSuccess(String msg);

    void showUserSignInFail(String errorMsg);

    void showRandProductSuccess(List<LoanListBean> loanListBeans);

    void showRandProductFail();

}
