/*
 * History results: a non-empty list, or noData when the list is empty.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductLogBean;

import java.util.List;

interface ProductLogListener {

    void getProductLogSuccess(List<ProductLogBean> productLogBeans);

    void noData();
}
