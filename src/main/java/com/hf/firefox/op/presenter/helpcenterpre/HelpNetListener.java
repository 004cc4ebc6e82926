/*
 * HelpCenterNet callback with a help menu of at least one entry.
 */
package com.hf.firefox.op.presenter.helpcenterpre;

import com.hf.firefox.op.bean.HelpDataBean;

import java.util.List;

public interface HelpNetListener {
    void helpData(List<HelpDataBean> data);
}
