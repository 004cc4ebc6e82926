/*
 * Callback that delivers a parsed topic response from MjTheMaticActiveNet to its presenter.
 */
package com.hf.firefox.op.presenter.mj.thematic;

import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;

public interface MjTheMaticActiveListenter {
    void getThematicActive(MjHomeThematicActivitiesbean activitiesbean);

}
