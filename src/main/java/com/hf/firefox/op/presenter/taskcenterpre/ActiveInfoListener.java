/*
 * Package-private callback carrying the ActiveLotteryBean from the info request.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.ActiveLotteryBean;

 interface ActiveInfoListener {
    void activeInfo(ActiveLotteryBean data);
}
