/*
 * Sends the goods-module HTTP requests through EasyHttp and turns each response body into beans
 * with Gson. Every method takes the same path: build a GET or POST on an ApiUrl endpoint, attach
 * the caller's HttpParams, and execute it with a CustomCallBackMj bound to the stored context. In
 * onPostSuccess it parses the body and hands the result to the listener given for that call. The
 * details, favourites and cart requests also put the saved mj_auth_key token into the URL as
 * access-token. A body rejected by PhoneUtils.checkIsNotNull reaches no listener.
 */
package com.hf.firefox.op.presenter.mj.goods;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjCommodityClassifyListBean;
import com.hf.firefox.op.bean.mj.MjGoodsListBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

public class MjGoodsNet {
    /**
     * Passed to every CustomCallBackMj and to SPUtils for the token lookup.
     */
    public Context context;

    public MjGoodsNet(Context context) {
        this.context = context;
    }

    /**
     * 获取分组列表
     *
     * @param params
     * @param listenter
     */
    public void getGoodsGroup(HttpParams params, final MjGoodsListenter listenter) {
        GetRequest getRequest = EasyHttp.get(ApiUrl.goodsLists);
        getRequest.params(params);
        getRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    // If the JSON is malformed, Gson throws before the listener runs, so the
                    // caller gets no callback.
                    Gson gson = new Gson();
                    // The TypeToken is needed because List<MjCommodityClassifyListBean> loses its
                    // element type at runtime; a plain List.class would give untyped map elements.
                    List<MjCommodityClassifyListBean> list = gson.fromJson(s, new TypeToken<List<MjCommodityClassifyListBean>>() {
                    }.getType());
                    listenter.groupSuccess(list);
                }
            }
        });
    }

    /**
     * 商品列表
     *
     * @param params
     * @param listenter
     */
    public void getGoods(HttpParams params, final MjGoodsListListenter listenter) {
        // This is the same endpoint that MjHomeNet.getGoodsList uses; only the listener type
        // differs.
        GetRequest getRequest = EasyHttp.get(ApiUrl.goods);
        getRequest.params(params);
        getRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    Gson gson = new Gson();
                    List<MjGoodsListBean> list = gson.fromJson(s, new TypeToken<List<MjGoodsListBean>>() {
                    }.getType());
                    listenter.goodsListSuccess(list);
                }
            }
        });
    }

    /**
     * 商品详情
     *
     * @param params
     * @param goodsId
     * @param listenter
     */
    public void getGoodsDetails(HttpParams params, String goodsId, final MjGoodsDetailsListenter listenter) {
        // The token is read on each call, with an empty-string default, so a token saved later is
        // picked up without building a new MjGoodsNet.
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // The URL is built by concatenation: goodsId "42" and token "t1" give ApiUrl.goodsDetails
        // + "42?access-token=t1". Neither value is encoded here, so both must already be URL-safe.
        GetRequest getRequest = EasyHttp.get(ApiUrl.goodsDetails + goodsId + "?" + "access-token=" + token);
        getRequest.params(params);
        getRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    Gson gson = new Gson();
                    // The body is a single object, not an array, so this TypeToken works the same
                    // as MjGoodsListBean.class.
                    MjGoodsListBean list = gson.fromJson(s, new TypeToken<MjGoodsListBean>() {
                    }.getType());
                    listenter.goodsDetailsSuccess(list);
                }
            }
        });
    }

    /**
     * 商品加入收藏
     *
     * @param params
     * @param listenter
     */

    public void AddGoodsCollects(HttpParams params, final MjGoodsCollectsListenter listenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        // The token goes in the query string while the HttpParams are attached to the POST;
        // AddCarts uses the same pattern.
        PostRequest postRequest = EasyHttp.post(ApiUrl.goodsCollects + "?" + "access-token=" + token);
        postRequest.params(params);
        postRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    Gson gson = new Gson();
                    MjGoodsListBean bean = gson.fromJson(s, new TypeToken<MjGoodsListBean>() {
                    }.getType());
                    listenter.goodsCollectsSuccess(bean);
                }
            }
        });
    }


    /**
     * 加入购物车
     *
     * @param params
     * @param listenter
     */

    public void AddCarts(HttpParams params, final MjAddCartsListenter listenter) {
        String token = (String) SPUtils.getParam(context, "mj_auth_key", "");
        PostRequest postRequest = EasyHttp.post(ApiUrl.carts + "?" + "access-token=" + token);
        postRequest.params(params);
        postRequest.execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {
                if (PhoneUtils.checkIsNotNull(s)) {
                    Gson gson = new Gson();
                    // The parsed bean is not passed on, but parsing still gates the callback: a
                    // body Gson cannot read throws before addCartsSuccess.
                    MjGoodsListBean bean = gson.fromJson(s, new TypeToken<MjGoodsListBean>() {
                    }.getType());
                    listenter.addCartsSuccess();
                }
            }
        });
    }
}
