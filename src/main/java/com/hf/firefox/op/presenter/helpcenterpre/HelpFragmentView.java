/*
 * Supplies help content request parameters and receives the content list, which
 * HelpCenterPresenter delivers only when non-empty.
 */
package com.hf.firefox.op.presenter.helpcenterpre;

import com.hf.firefox.op.bean.HelpContentBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface HelpFragmentView {
    void helpContent(List<HelpContentBean> data);
    HttpParams getParams();
}
