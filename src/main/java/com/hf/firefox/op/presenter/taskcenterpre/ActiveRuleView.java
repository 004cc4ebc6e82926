/*
 * Supplies request parameters and shows either the rule list or the empty state.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.RuleBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ActiveRuleView {
    HttpParams getInitHttpParams();

    void showActiveRule(List<RuleBean> data);
    void showActiveEmpty();
}
