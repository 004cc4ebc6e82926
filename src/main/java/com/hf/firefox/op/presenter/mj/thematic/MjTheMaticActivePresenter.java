/*
 * Relays the two thematic requests of MjTheMaticActiveNet to a MjTheMaticActiveView. Each method
 * takes its id from the caller rather than from the view, and passes a listener that forwards the
 * parsed bean unchanged. Only successes are reported, so when a response is rejected or fails the
 * view gets no call.
 */
package com.hf.firefox.op.presenter.mj.thematic;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;

public class MjTheMaticActivePresenter {

    private MjTheMaticActiveView mjTheMaticActiveView;

    private MjTheMaticActiveNet mjTheMaticActiveNet;

    public MjTheMaticActivePresenter(Context context, MjTheMaticActiveView mjTheMaticActiveView) {
        this.mjTheMaticActiveView = mjTheMaticActiveView;
        mjTheMaticActiveNet = new MjTheMaticActiveNet(context);
    }


    public void getTheMaticActive(String topicsId){

        mjTheMaticActiveNet.getTopics(topicsId, new MjTheMaticActiveListenter() {
            @Override
            public void getThematicActive(MjHomeThematicActivitiesbean activitiesbean) {
                mjTheMaticActiveView.getTheMaticActiveSuccess(activitiesbean);
            }
        });
    }

    public void getGoodsClassify(String goodsId){

        mjTheMaticActiveNet.getGoodsClassify(goodsId, new MjGoodsClassifyListenter() {
            @Override
            public void getGoodsClassify(MjHomeThematicActivitiesbean activitiesbean) {
                mjTheMaticActiveView.getGoodsClassifySuccess(activitiesbean);
            }
        });
    }
}
