/*
 * History screen contract: it supplies the params and gets results tagged with the type given to
 * getProductLog.
 */
package com.hf.firefox.op.presenter.productlistpre;

import com.hf.firefox.op.bean.ProductLogBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface ProductOldLookView {

    HttpParams getHttpParams();

    void getProductLogSuccess(List<ProductLogBean> productLogBeans, int type);

    void noData(int type);
}
