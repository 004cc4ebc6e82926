/*
 * Fetches carousel strings through a TaskCenterNet built from the given context and passes the
 * list to the view unchanged.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import java.util.List;

public class ActiveCarouselsPresenter {

    private final ActiveCarouselsView activeCarouselsView;
    private TaskCenterNet taskCenterNet;

    public ActiveCarouselsPresenter(ActiveCarouselsView activeCarouselsView, Context context) {
        this.activeCarouselsView = activeCarouselsView;
        taskCenterNet=new TaskCenterNet(context);
    }

    public void getActiveCarousels(){
        taskCenterNet.getActiveCarouselsApi(activeCarouselsView.getInitHttpParams(), new ActiveCarouselsListener() {
            @Override
            public void activeCarousels(List<String> data) {
                // No null or empty check is made here, unlike the rule and record presenters.
                activeCarouselsView.showActiveCarouse(data);
            }
        });
    }
}
