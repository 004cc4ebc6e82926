/*
 * Callback from CollectNet: a non-empty product list, or noData when empty.
 */
package com.hf.firefox.op.presenter.collectpre;

import com.hf.firefox.op.bean.ProductListBean;

import java.util.List;

public interface CollectProductListener {
    void getProductSuccess(List<ProductListBean> data);
    void noData();
}
