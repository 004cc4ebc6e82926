/*
 * Reads the query parameters from a MsgDetailsView, asks MsgDetailsNet for the message, and
 * forwards a successful MessageClick to getMsgSuccess. The constructor takes the view before the
 * context.
 */
package com.hf.firefox.op.presenter.msgdetail;

import android.content.Context;

import com.hf.firefox.op.bean.MessageClick;

public class MsgDetailsPresenter {

    private MsgDetailsView  msgDetailsView;

    private MsgDetailsNet msgDetailsNet;

    public MsgDetailsPresenter(MsgDetailsView msgDetailsView, Context context) {
        this.msgDetailsView = msgDetailsView;
        msgDetailsNet = new MsgDetailsNet(context);
    }

    public void getMsgDetails(){

        msgDetailsNet.getMsgdetails(msgDetailsView.getMsgHttpParams(), new MsgDetailsListenter() {
            @Override
            public void getMsgDetails(MessageClick message) {
                msgDetailsView.getMsgSuccess(message);
            }
        });
    }
}
