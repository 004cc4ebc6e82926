/*
 * A message screen implements this to supply mark-all-read parameters and to be told when marking
 * all as read succeeds.
 */
package com.hf.firefox.op.presenter.messagepre;

import com.zhouyou.http.model.HttpParams;

public interface MsgView {
    HttpParams getReadAllParams();
    void readAllSuccess();
}
