/*
 * Supplies help menu request parameters and receives the menu list, which the presenter delivers
 * only when non-empty.
 */
package com.hf.firefox.op.presenter.helpcenterpre;

import com.hf.firefox.op.bean.HelpDataBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface HelpCenterView {
    void helpData(List<HelpDataBean> data);
    HttpParams getHelpParams();
}
