/*
 * Requests activity info through its own TaskCenterNet and forwards the ActiveLotteryBean to the
 * view.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.ActiveLotteryBean;

public class ActiveInfoPresenter {

    private final ActiveInfoView activeInfoView;
    private TaskCenterNet taskCenterNet;

    public ActiveInfoPresenter(ActiveInfoView activeInfoView, Context context) {
        this.activeInfoView = activeInfoView;
        taskCenterNet=new TaskCenterNet(context);
    }

    public void getActiveInfo(){
        taskCenterNet.getActiveInfoApi(activeInfoView.getInitHttpParams(), new ActiveInfoListener() {
            @Override
            public void activeInfo(ActiveLotteryBean data) {
                // The bean is forwarded without a null check, so showActiveInfo must accept null
                // if the network layer delivers one.
                activeInfoView.showActiveInfo(data);
            }
        });
    }
}
