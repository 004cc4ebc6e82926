/*
 * Product-details screen contract that covers three flows: detail fetch, collect or apply, and
 * recommendations. Collect and apply share one parameter getter and one failure callback, so the
 * screen must keep track of which action it sent.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductApplyBean;
import com.hf.firefox.op.bean.ProductBean;
import com.hf.firefox.op.bean.ProductRecommendBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ProductView {

    HttpParams getProductHttpParams();

    void getProductSuccess(ProductBean productBean);

    void getProductFailed(int errorCode);

    HttpParams getCollectOrApplyHttpParams();

    void collectSuccess();

    void applySuccess(ProductApplyBean productApplyBean);

    void collectOrApplyFailed(int errorCode);

    HttpParams getProductRecommendHttpParams();

    void productRecommend(boolean isRefresh,List<ProductRecommendBean> list);

}
