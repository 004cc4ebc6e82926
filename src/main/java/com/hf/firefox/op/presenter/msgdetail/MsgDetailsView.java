/*
 * Screen contract for message details: it supplies the request parameters, receives the parsed
 * message, and declares a failure callback that takes an error code.
 */
package com.hf.firefox.op.presenter.msgdetail;

import com.hf.firefox.op.bean.MessageClick;
import com.zhouyou.http.model.HttpParams;

public interface MsgDetailsView {

    HttpParams getMsgHttpParams();

    void getMsgSuccess(MessageClick message);

    void getMsgFailed(int errorCode);

}
