/*
 * Signals that marking a system message as read succeeded.
 */
package com.hf.firefox.op.presenter.messagepre;

interface MsgReadSystemListener {
    void readSystemMsgSuccess();
}
