/*
 * Supplies request parameters and shows the lottery result; uses the same bean type as
 * ActiveInfoView.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.ActiveLotteryBean;
import com.zhouyou.http.model.HttpParams;

public interface ActiveLotteryView {
    HttpParams getInitHttpParams();

    void showActiveLottery(ActiveLotteryBean lotteryBean);
}
