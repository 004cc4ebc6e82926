/*
 * Reports a non-empty product page, or calls noData when the page is null or empty.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductListBean;

import java.util.List;

public interface ProductListListener {

    void getProductListSuccess(List<ProductListBean> list);

    void noData();
}
