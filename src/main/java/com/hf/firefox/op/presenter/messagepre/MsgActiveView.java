/*
 * The activity-message screen implements this. It supplies list and mark-read parameters and
 * receives results tagged with the type given to MsgPresenter.activeMessage.
 */
package com.hf.firefox.op.presenter.messagepre;

import com.hf.firefox.op.bean.MsgDataBean;
import com.zhouyou.http.model.HttpParams;

public interface MsgActiveView {
    HttpParams getActiveParams();
    void activeMsgSuccess(MsgDataBean msgDataBean, int type);
    void noData(int type);
    HttpParams getReadActiveParams();
    void readActiveMsgSuccess();
}
