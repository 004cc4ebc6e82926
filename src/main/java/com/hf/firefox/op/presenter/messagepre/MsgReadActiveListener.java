/*
 * Signals that marking an activity message as read succeeded.
 */
package com.hf.firefox.op.presenter.messagepre;

interface MsgReadActiveListener {
    void readActiveMsgSuccess();
}
