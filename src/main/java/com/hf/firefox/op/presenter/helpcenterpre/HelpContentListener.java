/*
 * HelpCenterNet callback with help content of at least one entry.
 */
package com.hf.firefox.op.presenter.helpcenterpre;

import com.hf.firefox.op.bean.HelpContentBean;

import java.util.List;

interface HelpContentListener {
    void helpContent(List<HelpContentBean> data);
}
