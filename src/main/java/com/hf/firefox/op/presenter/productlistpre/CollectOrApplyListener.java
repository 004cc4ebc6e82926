/*
 * Shared callback for collect and apply; each caller implements the success method it needs and
 * leaves the other one empty.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductApplyBean;

interface CollectOrApplyListener {

    void collectSuccess();

    void collectOrApplyFailed(int errorCode);

    void applySuccess(ProductApplyBean productApplyBean);
}
