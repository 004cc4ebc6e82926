/*
 * Starts the lottery request with the view's parameters via a per-presenter TaskCenterNet and
 * hands the ActiveLotteryBean back to the view.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.ActiveLotteryBean;

public class ActiveLotteryPresenter {

    private final ActiveLotteryView activeLotteryView;
    private TaskCenterNet taskCenterNet;

    public ActiveLotteryPresenter(ActiveLotteryView activeLotteryView, Context context) {
        this.activeLotteryView = activeLotteryView;
        taskCenterNet=new TaskCenterNet(context);
    }

    public void getActiveLottery(){
        taskCenterNet.getActiveLotteryApi(activeLotteryView.getInitHttpParams(), new ActiveLotteryListener() {
            @Override
            public void activeLottery(ActiveLotteryBean data) {
                // Passed on as received, with no null or content check in this class.
                activeLotteryView.showActiveLottery(data);
            }
        });
    }
}
