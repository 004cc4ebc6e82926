/*
 * Reads request parameters from the view at call time, sends them through FeedBackNet, and hands
 * the server's String reply unchanged to showFeedBackResult. The view is reached only from the
 * request's success callback.
 */
package com.hf.firefox.op.presenter.feedbackpre;

import android.content.Context;

public class FeedBackPresenter {

    private FeedBackView feedBackView;
    private FeedBackNet feedBackNet;

    public FeedBackPresenter(FeedBackView feedBackView,Context context){
        this.feedBackView = feedBackView;
        feedBackNet = new FeedBackNet(context);
    }

    public void getFeedBackApi(){
        feedBackNet.feedBackApi(feedBackView.getInitHttpParams(), new FeedBackNetListener() {
            @Override
            public void feedBack(String data) {
                feedBackView.showFeedBackResult(data);
            }
        });
    }
}
