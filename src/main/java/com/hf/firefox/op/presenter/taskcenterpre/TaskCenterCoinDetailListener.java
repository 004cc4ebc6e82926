/*
 * Package-private callback pair used by CoinDetailPresenter: coin detail rows or an empty signal.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.CoinDetailListBean;

import java.util.List;

interface TaskCenterCoinDetailListener {
    void coinDetailList(List<CoinDetailListBean> data);
    void coinDetailEmpty();
}
