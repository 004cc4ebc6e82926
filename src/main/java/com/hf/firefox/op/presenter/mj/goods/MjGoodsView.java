/*
 * Contract for the goods list screen: it supplies the HttpParams for the goods group and goods
 * list requests and receives their results; goodsGroupFail also covers an empty group list.
 */
package com.hf.firefox.op.presenter.mj.goods;

import com.hf.firefox.op.bean.mj.MjCommodityClassifyListBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MjGoodsView {
    HttpParams getGoodsGroupHttpParams();

    HttpParams getGoodsHttpParams();

    void goodsGroupSuccess(List<MjCommodityClassifyListBean> list);

    void goodsGroupFail();

    void goodsListSuccess(List<MjGoodsListBean> list);

}
