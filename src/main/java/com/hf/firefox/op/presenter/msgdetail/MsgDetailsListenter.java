/*
 * Callback that hands a parsed MessageClick from MsgDetailsNet to its presenter.
 */
package com.hf.firefox.op.presenter.msgdetail;

import com.hf.firefox.op.bean.MessageClick;

public interface MsgDetailsListenter {

    void getMsgDetails(MessageClick message);

}
