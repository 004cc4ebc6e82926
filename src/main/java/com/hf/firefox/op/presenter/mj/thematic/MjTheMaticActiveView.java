/*
 * Receiver for the thematic results; both callbacks get the same bean type and differ only in
 * which method is called.
 */
package com.hf.firefox.op.presenter.mj.thematic;

import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;

public interface MjTheMaticActiveView {

    void getTheMaticActiveSuccess(MjHomeThematicActivitiesbean activitiesbean);
    void getGoodsClassifySuccess(MjHomeThematicActivitiesbean activitiesbean);

}
