/*
 * Result callback for the goods group request: MjGoodsNet.getGoodsGroup calls groupSuccess with
 * the list it parsed.
 */
package com.hf.firefox.op.presenter.mj.goods;

import com.hf.firefox.op.bean.mj.MjCommodityClassifyListBean;

import java.util.List;

public interface MjGoodsListenter {
    void groupSuccess(List<MjCommodityClassifyListBean> list);  //分组加载成功

    void groupFail();  //分组加载失败

}
