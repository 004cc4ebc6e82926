/*
 * Fetches activity rules and routes them to the view as either a list or the empty state,
 * depending on which listener method the network layer calls.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.RuleBean;

import java.util.List;

public class ActiveRulePresenter {

    private final ActiveRuleView activeRuleView;
    private TaskCenterNet taskCenterNet;

    public ActiveRulePresenter(ActiveRuleView activeRuleView, Context context) {
        this.activeRuleView = activeRuleView;
        taskCenterNet=new TaskCenterNet(context);
    }

    public void getActiveRule(){
        taskCenterNet.getActiveRuleApi(activeRuleView.getInitHttpParams(), new ActiveRuleListener() {
            @Override
            public void activeRule(List<RuleBean> datas) {
                // A null or zero-length list here is dropped silently; only activeRuleEmpty shows
                // the empty view.
                if(null!=datas&&datas.size()>0){
                    activeRuleView.showActiveRule(datas);
                }
            }

            @Override
            public void activeRuleEmpty() {
                activeRuleView.showActiveEmpty();
            }
        });
    }
}
