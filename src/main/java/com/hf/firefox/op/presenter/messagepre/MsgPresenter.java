/*
 * Connects one of three message screens to MsgNet. Each constructor sets only its own view field
 * and leaves the other two null. A presenter built with MsgView may call only readAll; one built
 * with MsgActiveView may call only activeMessage and readActiveMsg; one built with MsgSystemView
 * may call only systemMessage and readSystemMsg. Any other call dereferences a null view. Each
 * method reads parameters from its view, calls MsgNet, and relays the outcome.
 */
package com.hf.firefox.op.presenter.messagepre;

import android.content.Context;

import com.hf.firefox.op.bean.MsgDataBean;

public class MsgPresenter {
    /**
     * These view fields are not final because each constructor assigns only one of them.
     */
    private  MsgView msgView;
    private final MsgNet msgNet;
    private  MsgActiveView msgActiveView;
    private  MsgSystemView msgSystemView;

    /**
     * 消息
     */
    public MsgPresenter(MsgView msgView,Context context) {
        this.msgView = msgView;
        this.msgNet=new MsgNet(context);
    }
    /**
     * 活动消息
     */
    public MsgPresenter(MsgActiveView msgActiveView,Context context) {
        this.msgActiveView = msgActiveView;
        this.msgNet=new MsgNet(context);
    }

    /**
     * 系统消息
     */
    public MsgPresenter(MsgSystemView msgSystemView, Context context) {
        this.msgSystemView = msgSystemView;
        this.msgNet=new MsgNet(context);
    }

    public void readAll() {
         msgNet.readAll(msgView.getReadAllParams(), new MsgListener() {
             @Override
             public void readAllSuccess() {
                 msgView.readAllSuccess();
             }
         });
    }

    /**
     * type is never sent to the server. It is captured and echoed back so the view can match the
     * reply to its request. For example, activeMessage(2) ends in activeMsgSuccess(bean, 2) or
     * noData(2).
     */
    public void activeMessage(final int type) {
        msgNet.activeMessage(msgActiveView.getActiveParams(), new MsgActiveListener() {
            @Override
            public void activeMsgSuccess(MsgDataBean msgDataBean) {
                msgActiveView.activeMsgSuccess(msgDataBean,type);
            }

            @Override
            public void noData() {
                msgActiveView.noData(type);
            }
        });

    }

    public void readActiveMsg() {
        msgNet.readActiveMsg(msgActiveView.getReadActiveParams(), new MsgReadActiveListener() {

            @Override
            public void readActiveMsgSuccess() {
                msgActiveView.readActiveMsgSuccess();
            }
        });
    }

    /**
     * As with activeMessage, type only tags the callback. systemMessage(1) leads to
     * systemMsgSuccess(bean, 1) or noData(1).
     */
    public void systemMessage(final int type) {
        msgNet.systemMessage(msgSystemView.getSystemParams(), new MsgSystemListener() {
            @Override
            public void noData() {
                msgSystemView.noData(type);
            }

            @Override
            public void systemMsgSuccess(MsgDataBean msgDataBean) {
                msgSystemView.systemMsgSuccess(msgDataBean,type);
            }
        });
    }

    public void readSystemMsg() {
        msgNet.readSystemMsg(msgSystemView.getReadSystemParams(), new MsgReadSystemListener() {
            @Override
            public void readSystemMsgSuccess() {
                msgSystemView.readSystemMsgSuccess();
            }
        });
    }
}
