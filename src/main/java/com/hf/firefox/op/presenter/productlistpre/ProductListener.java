/*
 * Outcome of a product-details request: either the parsed bean or an error code.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductBean;

interface ProductListener {

    void getProductSuccess(ProductBean productBean);

    void getProductFailed(int errorCode);
}
