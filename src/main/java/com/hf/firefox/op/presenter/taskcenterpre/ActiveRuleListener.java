/*
 * Package-private callback pair: a rule list, or a signal that none exist.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import com.hf.firefox.op.bean.RuleBean;

import java.util.List;

 interface ActiveRuleListener {
     void activeRule(List<RuleBean> datas);
     void activeRuleEmpty();
}
