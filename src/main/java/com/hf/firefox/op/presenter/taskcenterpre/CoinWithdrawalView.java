/*
 * Supplies withdrawal parameters and shows the success string.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.zhouyou.http.model.HttpParams;

public interface CoinWithdrawalView {
    HttpParams getInitHttpParams();

    void showCoinWithdrawalSuccess(String info);
}
