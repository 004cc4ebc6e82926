/*
 * MsgNet reports activity messages here: success when there is at least one entry, and noData
 * otherwise.
 */
package com.hf.firefox.op.presenter.messagepre;

import com.hf.firefox.op.bean.MsgDataBean;

interface MsgActiveListener {
    void activeMsgSuccess(MsgDataBean msgDataBean);
    void noData();
}
