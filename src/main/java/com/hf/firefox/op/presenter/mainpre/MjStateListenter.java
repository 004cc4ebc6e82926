/*
 * MainNet.getMjState calls this only after a status 200 reply whose data is not blank.
 */
package com.hf.firefox.op.presenter.mainpre;

import com.hf.firefox.op.bean.mj.MjStateBean;

interface MjStateListenter {
    void getMjStateSuccess(MjStateBean mjstatebean);
}
