/*
 * Product-list screen contract; type is the value the screen passed to getProductList, returned
 * unchanged.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ProductListView {

    HttpParams getHttpParams();

    void productList(List<ProductListBean> list, int type);

    void noData(int type);
}
