/*
 * The system-message screen implements this. It supplies list and mark-read parameters and
 * receives results tagged with the type given to MsgPresenter.systemMessage.
 */
package com.hf.firefox.op.presenter.messagepre;

import com.hf.firefox.op.bean.MsgDataBean;
import com.zhouyou.http.model.HttpParams;

public interface MsgSystemView {
    HttpParams getSystemParams();
    void systemMsgSuccess(MsgDataBean msgDataBean, int type);
    void noData(int type);
    HttpParams getReadSystemParams();
    void readSystemMsgSuccess();
}
