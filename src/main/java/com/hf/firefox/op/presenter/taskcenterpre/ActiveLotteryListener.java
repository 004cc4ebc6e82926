/*
 * Package-private callback carrying the ActiveLotteryBean from the lottery request.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.ActiveLotteryBean;

 interface ActiveLotteryListener {
    void activeLottery(ActiveLotteryBean data);
}
