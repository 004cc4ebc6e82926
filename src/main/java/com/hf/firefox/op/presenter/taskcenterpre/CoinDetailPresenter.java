/*
 * Loads the coin detail list through TaskCenterNet and shows either the list or the empty state,
 * passing the caller's type along unchanged.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.CoinDetailListBean;

import java.util.List;

public class CoinDetailPresenter {

    private final CoinDetailView coinDetailView;
    private TaskCenterNet taskCenterNet;

    public CoinDetailPresenter(CoinDetailView coinDetailView, Context context) {
        this.coinDetailView = coinDetailView;
        taskCenterNet=new TaskCenterNet(context);
    }

    /**
     * type is only echoed to the view: getCoinDetailList(1) yields showListData(data, 1) or
     * showEmptyListView(1).
     */
    public void getCoinDetailList(int type){
        taskCenterNet.getCoinListApi(coinDetailView.getInitHttpParams(), new TaskCenterCoinDetailListener() {
            @Override
            public void coinDetailList(List<CoinDetailListBean> data) {
                // Null or empty lists are dropped without touching the view.
                if(null!=data&&data.size()>0){
                    coinDetailView.showListData(data,type);
                }
            }

            @Override
            public void coinDetailEmpty() {
                coinDetailView.showEmptyListView(type);
            }
        });
    }
}
