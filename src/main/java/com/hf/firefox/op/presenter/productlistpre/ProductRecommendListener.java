/*
 * Receives only non-empty recommendation lists; an empty response produces no call at all.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductRecommendBean;

import java.util.List;

interface ProductRecommendListener {

    void getroductRecommendSuccess(List<ProductRecommendBean> productRecommendBeans);
}
