/*
 * Starts the coin withdrawal request with parameters from CoinWithdrawalView through a
 * TaskCenterNet built per presenter, and forwards the returned string on success.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

public class CashWithdrawalPresenter {

    private final CoinWithdrawalView coinWithdrawalView;
    private TaskCenterNet taskCenterNet;

    public CashWithdrawalPresenter(CoinWithdrawalView coinWithdrawalView, Context context) {
        this.coinWithdrawalView = coinWithdrawalView;
        taskCenterNet=new TaskCenterNet(context);
    }

    public void getCoinWithdrawal(){
        taskCenterNet.getCoinWithdrawalApi(coinWithdrawalView.getInitHttpParams(), new CoinWithdrawalListener() {
            @Override
            public void coinWithdrawal(String data) {
                // The string goes to showCoinWithdrawalSuccess unchanged, with no null check.
                coinWithdrawalView.showCoinWithdrawalSuccess(data);
            }
        });
    }
}
