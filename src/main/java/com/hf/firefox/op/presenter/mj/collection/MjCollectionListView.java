/*
 * Screen contract used by MjCollectionPresenter, which reads request parameters from it for the
 * collection list and goods-collect calls and reports their results back.
 */
package com.hf.firefox.op.presenter.mj.collection;

import com.hf.firefox.op.bean.mj.MjCollectionBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public interface MjCollectionListView {
    HttpParams getListHttpParams();

    void collectionListSuccess(List<MjCollectionBean> list);

    void emptyListSuccess();

    HttpParams getGoodsCollectionHttpParams();

    void collectionGoodsSuccess(MjGoodsListBean bean);
}
