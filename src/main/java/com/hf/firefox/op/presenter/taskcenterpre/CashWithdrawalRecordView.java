/*
 * Supplies request parameters and shows records or the empty state, receiving back the type value
 * passed to the presenter.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.CashWithdrawalRecordBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface CashWithdrawalRecordView {
    HttpParams getInitHttpParams();

    void showListData(List<CashWithdrawalRecordBean> data, int type);
    void showEmptyListView(int type);
}
