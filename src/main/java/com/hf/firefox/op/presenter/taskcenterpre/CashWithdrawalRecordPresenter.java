/*
 * Loads withdrawal records through TaskCenterNet and sends the view either the list or the empty
 * state, each tagged with the caller's type.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.CashWithdrawalRecordBean;

import java.util.List;

public class CashWithdrawalRecordPresenter {

    private final CashWithdrawalRecordView cashWithdrawalRecordView;
    private TaskCenterNet taskCenterNet;

    public CashWithdrawalRecordPresenter(CashWithdrawalRecordView cashWithdrawalRecordView, Context context) {
        this.cashWithdrawalRecordView = cashWithdrawalRecordView;
        taskCenterNet=new TaskCenterNet(context);
    }

    /**
     * type is not added to the request. The listener captures it and echoes it back, so
     * getCashWithdrawalList(2) ends in showListData(data, 2) or showEmptyListView(2).
     */
    public void getCashWithdrawalList(int type){
        taskCenterNet.getCashWithdrawalRecordListApi(cashWithdrawalRecordView.getInitHttpParams(), new CashWithdrawalRecordListener() {
            @Override
            public void cashWithdrawalRecordList(List<CashWithdrawalRecordBean> data) {
                    // A null or empty list shows nothing.
                    if(null!=data&&data.size()>0){
                        cashWithdrawalRecordView.showListData(data,type);
                    }
            }

            @Override
            public void cashWithdrawalRecordEmpty() {
                cashWithdrawalRecordView.showEmptyListView(type);
            }
        });
    }
}
