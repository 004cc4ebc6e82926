/*
 * Connects the goods screens to MjGoodsNet: each public method takes request parameters from a
 * view, starts the request, and forwards the parsed result back to that view. A presenter serves
 * either a list screen (MjGoodsView) or a details screen (MjGoodsDetailsView), chosen by the
 * constructor. The other view field stays null, so only the methods matching that constructor may
 * be called. Results come back through the listeners passed to MjGoodsNet once its callback parses
 * the body.
 */
package com.hf.firefox.op.presenter.mj.goods;

import android.content.Context;

import com.hf.firefox.op.bean.mj.MjCommodityClassifyListBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;

import java.util.List;

/**
 * 控制层
 */
public class MjGoodsPresenter {
    /**
     * Set only by the MjGoodsView constructor; used by getGoodsGroupList and getGoodsList.
     */
    private MjGoodsView mjClassifyView;
    private MjGoodsDetailsView mjGoodsDetailsView;
    private MjGoodsNet mjGoodsNet;

    public MjGoodsPresenter(Context context, MjGoodsView mjClassifyView) {
        this.mjClassifyView = mjClassifyView;
        mjGoodsNet = new MjGoodsNet(context);
    }

    public MjGoodsPresenter(Context context, MjGoodsDetailsView mjGoodsDetailsView) {
        this.mjGoodsDetailsView = mjGoodsDetailsView;
        mjGoodsNet = new MjGoodsNet(context);
    }

    /**
     * 获取分类列表
     */
    public void getGoodsGroupList() {

        mjGoodsNet.getGoodsGroup(mjClassifyView.getGoodsGroupHttpParams(), new MjGoodsListenter() {
            @Override
            public void groupSuccess(List<MjCommodityClassifyListBean> list) {
                // An empty response such as "[]" parses to a list of size 0 and is reported as
                // goodsGroupFail, the same as a null list.
                if (list == null || list.size() == 0) {
                    mjClassifyView.goodsGroupFail();
                } else {
                    mjClassifyView.goodsGroupSuccess(list);
                }
            }

            @Override
            public void groupFail() {
                mjClassifyView.goodsGroupFail();
            }
        });

    }

    /**
     * 获取商品列表
     */
    public void getGoodsList() {

        mjGoodsNet.getGoods(mjClassifyView.getGoodsHttpParams(), new MjGoodsListListenter() {
            @Override
            public void goodsListSuccess(List<MjGoodsListBean> list) {

                // Unlike the group request, the list is forwarded exactly as parsed, so the view
                // also receives empty lists.
                mjClassifyView.goodsListSuccess(list);
            }
        });

    }

    /**
     * 商品详情
     */
    public void getGoodsDetails(String gooodsId) {

        // gooodsId goes straight into the request URL that MjGoodsNet.getGoodsDetails builds.
        mjGoodsNet.getGoodsDetails(mjGoodsDetailsView.getGoodsDetailsHttpParams(), gooodsId, new MjGoodsDetailsListenter() {
            @Override
            public void goodsDetailsSuccess(MjGoodsListBean list) {
                if (mjGoodsDetailsView != null) {
                    mjGoodsDetailsView.goodsSuccessDetails(list);
                }
            }
        });
    }

    /**
     * 添加商品收藏
     */
    public void AddGooodsCollects() {

        mjGoodsNet.AddGoodsCollects(mjGoodsDetailsView.getGoodsCollectionHttpParams(), new MjGoodsCollectsListenter() {
            @Override
            public void goodsCollectsSuccess(MjGoodsListBean list) {
                mjGoodsDetailsView.collectionGoodsSuccess(list);
            }
        });
    }

    /**
     * 加入购物车
     */
    public void AddCarts() {

        mjGoodsNet.AddCarts(mjGoodsDetailsView.getAddCartsHttpParams(), new MjAddCartsListenter() {
            @Override
            public void addCartsSuccess() {
                mjGoodsDetailsView.addCartsSuccess();
            }
        });
    }
}
