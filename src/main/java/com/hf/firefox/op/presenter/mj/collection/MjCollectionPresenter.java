/*
 * Connects a MjCollectionListView to MjCollectionNet. Each public method pulls its parameters from
 * the view, starts the network call, and forwards the parsed result back to that view. The view is
 * held for the presenter's whole lifetime and must be non-null whenever a method runs.
 */
package com.hf.firefox.op.presenter.mj.collection;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjCollectionBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;

import java.util.List;

public class MjCollectionPresenter {
    private MjCollectionNet mjCollectionNet;
    private MjCollectionListView mjCollectionListView;

    public MjCollectionPresenter(Context context, MjCollectionListView mjCollectionListView) {
        this.mjCollectionListView = mjCollectionListView;
        mjCollectionNet = new MjCollectionNet(context);
    }

    public void getCollectionList() {
        mjCollectionNet.getCollectionList(mjCollectionListView.getListHttpParams(), new MjCollectionListenter() {
            @Override
            public void successCollectionList(List<MjCollectionBean> list) {
                // Repeats the non-empty check already made in MjCollectionNet, so
                // collectionListSuccess never receives an empty list.
                if (list != null && list.size() > 0) {
                    mjCollectionListView.collectionListSuccess(list);
                }
            }

            @Override
            public void emptyCollectionList() {
                mjCollectionListView.emptyListSuccess();
            }
        });
    }

    /**
     * Parameters are read from the view at call time, so the view must have them ready before this
     * is invoked.
     */
    public void AddGooodsCollects() {
        mjCollectionNet.AddGoodsCollects(mjCollectionListView.getGoodsCollectionHttpParams(), new MjGoodsListCollectsListenter() {
            @Override
            public void goodsCollectsSuccess(MjGoodsListBean bean) {
                mjCollectionListView.collectionGoodsSuccess(bean);
            }
        });
    }
}
