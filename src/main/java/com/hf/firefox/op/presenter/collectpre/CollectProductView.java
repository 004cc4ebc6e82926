package com.hf.firefox.op.presenter.collectpre;

import com.hf.firefox.op.bean.ProductListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

/**
 * Implemented by the product screen. Each list callback hands back the type given to getMyProduct,
 * and a removal the item given to getSingleProduct.
 */
public interface CollectProductView {
    void getProductSuccess(List<ProductListBean> data,int type);
    HttpParams getMyProductParams();
    void noData(int type);
    void setProductCollectionSuccess(ProductListBean item);
    HttpParams getSingleProductParams();
}
