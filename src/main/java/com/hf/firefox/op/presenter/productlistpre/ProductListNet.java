/*
 * Wraps five product endpoints, and each request carries the stored token as a Bearer
 * Authorization header. Two response styles are used. getProduct takes the raw body as a String
 * and parses it with fastjson. The other four use CallBackProxy with ApiResults, so the library
 * unwraps the envelope and hands CustomCallBack2 the typed payload directly. Results go to small
 * package-private listener interfaces. The two list endpoints report an empty result through a
 * separate callback, and getProduct, collect and apply also forward the ApiException code on
 * error.
 */
package com.hf.firefox.op.presenter.productlistpre;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.hf.firefox.op.bean.ProductApplyBean;
import com.hf.firefox.op.bean.ProductBean;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.bean.ProductLogBean;
import com.hf.firefox.op.bean.ProductRecommendBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class ProductListNet {

    private final Context context;

    public ProductListNet(Context context) {
        this.context = context;
    }

    /**
     * Each CallBackProxy here is created as an anonymous subclass (the trailing empty braces), so
     * its ApiResults generic arguments stay readable at runtime instead of being erased.
     */
    public void getProductList(HttpParams httpParams, final ProductListListener productListListener) {

        // The token is fetched on each call, so logging in or out between calls takes effect
        // without rebuilding this object.
        EasyHttp.get(ApiUrl.getProducts).params(httpParams).headers("Authorization", "Bearer " + SPUtils.getToken()).
                execute(new CallBackProxy<ApiResults<List<ProductListBean>>, List<ProductListBean>>(
                        new CustomCallBack2<List<ProductListBean>>(context) {
                            @Override
                            public void onPostSuccess(List<ProductListBean> list) {

                                // A null list and an empty list both go to noData, so a page with
                                // zero items is reported the same way as a missing payload.
                                if (null != list && list.size() > 0) {
                                    productListListener.getProductListSuccess(list);
                                } else {
                                    productListListener.noData();
                                }
                            }
                        }
                ) {
                });
    }

    public void getProduct(HttpParams httpParams, final ProductListener productListener) {

        EasyHttp.get(ApiUrl.getProductDetails).params(httpParams).headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CustomCallBack<String>(context) {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onPostSuccess(String s) {

                        // A null parse result is dropped, so the listener hears neither success
                        // nor failure.
                        ProductBean productBean = JSON.parseObject(s, ProductBean.class);

                        if (null != productBean) {
                            productListener.getProductSuccess(productBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base error handling runs first, then the code is forwarded so the
                        // view can react to it.
                        super.onError(e);
                        productListener.getProductFailed(e.getCode());
                    }
                });
    }

    public void collect(HttpParams httpParams, final CollectOrApplyListener collectListener) {

        // The payload string returned by setProductCollection is ignored; only success or the
        // error code matters to the listener.
        EasyHttp.post(ApiUrl.setProductCollection).params(httpParams).headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(
                        new CustomCallBack2<String>(context) {
                            @Override
                            public void onPostSuccess(String s) {
                                collectListener.collectSuccess();
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Collect and apply share collectOrApplyFailed, so the error code
                                // alone does not say which action failed; the view must know what
                                // it last requested.
                                super.onError(e);
                                collectListener.collectOrApplyFailed(e.getCode());
                            }
                        }
                ) {
                });
    }

    public void apply(HttpParams httpParams, final CollectOrApplyListener applyListener) {

        EasyHttp.post(ApiUrl.apply).params(httpParams).headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<ProductApplyBean>, ProductApplyBean>(
                        new CustomCallBack2<ProductApplyBean>(context) {
                            @Override
                            public void onPostSuccess(ProductApplyBean productApplyBean) {

                                // A null payload is skipped without any callback.
                                if (null != productApplyBean) {
                                    applyListener.applySuccess(productApplyBean);
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                applyListener.collectOrApplyFailed(e.getCode());
                            }
                        }) {
                });
    }

    public void getProductRecommend(HttpParams httpParams, ProductRecommendListener productRecommendListener) {

        // Recommendations are POSTed, unlike the list GETs. This listener has no empty-result
        // method, so an empty list produces no callback at all.
        EasyHttp.post(ApiUrl.productrecommend).params(httpParams).headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<ProductRecommendBean>>, List<ProductRecommendBean>>(new CustomCallBack2<List<ProductRecommendBean>>(context) {

                    @Override
                    public void onPostSuccess(List<ProductRecommendBean> productRecommendBeans) {

                        if (productRecommendBeans.size() > 0) {
                            productRecommendListener.getroductRecommendSuccess(productRecommendBeans);
                        }
                    }
                }) {
                });
    }

    public void getProductLog(HttpParams httpParams, final ProductLogListener productLogListener) {

        EasyHttp.get(ApiUrl.usergetProductLog).params(httpParams)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<ProductLogBean>>, List<ProductLogBean>>(
                        new CustomCallBack2<List<ProductLogBean>>(context) {
                            @Override
                            public void onPostSuccess(List<ProductLogBean> productLogBeans) {


                                // An empty history list goes to noData, which the presenter tags
                                // with the caller's type.
                                if (productLogBeans.size() > 0) {
                                    productLogListener.getProductLogSuccess(productLogBeans);
                                } else {
                                    productLogListener.noData();
                                }
                            }
                        }) {
                });
    }
}
