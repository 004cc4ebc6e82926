/*
 * Supplies request parameters and shows the info result, typed as ActiveLotteryBean.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.ActiveLotteryBean;
import com.zhouyou.http.model.HttpParams;

public interface ActiveInfoView {
    HttpParams getInitHttpParams();

    void showActiveInfo(ActiveLotteryBean lotteryBean);
}
