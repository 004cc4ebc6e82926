/*
 * Package-private callback for a parsed goods-classify response from MjTheMaticActiveNet.
 */
package com.hf.firefox.op.presenter.mj.thematic;

import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;

interface MjGoodsClassifyListenter {

    void getGoodsClassify(MjHomeThematicActivitiesbean activitiesbean);
}
