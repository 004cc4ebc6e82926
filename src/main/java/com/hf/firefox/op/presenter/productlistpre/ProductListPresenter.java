/*
 * Drives three product screens from one class. Each constructor stores one view (ProductListView,
 * ProductView or ProductOldLookView) and leaves the other two fields null, while all three share a
 * ProductListNet built from the context. Callers may therefore use only the methods backed by the
 * view they passed in: getProductList needs ProductListView, getProductLog needs
 * ProductOldLookView, and the rest need ProductView. Each method maps listener callbacks
 * one-to-one onto view methods.
 */
package com.hf.firefox.op.presenter.productlistpre;

import android.content.Context;

import com.hf.firefox.op.bean.ProductApplyBean;
import com.hf.firefox.op.bean.ProductBean;
import com.hf.firefox.op.bean.ProductListBean;
import com.hf.firefox.op.bean.ProductLogBean;
import com.hf.firefox.op.bean.ProductRecommendBean;

import java.util.List;

public class ProductListPresenter {

    private ProductListView productListView;
    /**
     * This field is final and set in every constructor, so it is the one field that is never null.
     */
    private final ProductListNet productListNet;
    private ProductView productView;
    private ProductOldLookView productOldLookView;

    public ProductListPresenter(ProductListView productListView, Context context) {
        this.productListView = productListView;
        productListNet = new ProductListNet(context);
    }

    public ProductListPresenter(ProductView productView, Context context) {
        this.productView = productView;
        productListNet = new ProductListNet(context);
    }

    public ProductListPresenter(ProductOldLookView productOldLookView, Context context) {
        this.productOldLookView = productOldLookView;
        productListNet = new ProductListNet(context);
    }

    /**
     * type is not sent to the server; the listener captures it and echoes it back with either
     * outcome. For example, getProductList(2) ends in productList(list, 2) or noData(2).
     */
    public void getProductList(final int type) {

        productListNet.getProductList(productListView.getHttpParams(), new ProductListListener() {
            @Override
            public void getProductListSuccess(List<ProductListBean> list) {
                productListView.productList(list, type);
            }

            @Override
            public void noData() {
                productListView.noData(type);
            }
        });
    }

    public void getProduct() {

        productListNet.getProduct(productView.getProductHttpParams(), new ProductListener() {
            @Override
            public void getProductSuccess(ProductBean productBean) {
                productView.getProductSuccess(productBean);
            }

            @Override
            public void getProductFailed(int errorCode) {
                productView.getProductFailed(errorCode);
            }
        });
    }

    /**
     * Dispatch uses exact, case-sensitive matches: any other action does nothing, and a null
     * action throws NullPointerException. Both branches read getCollectOrApplyHttpParams, so the
     * view must fill it for the action being sent.
     */
    public void collectOrApply(String action) {

        if (action.equals("collect")) {

            // On this path only collectSuccess and collectOrApplyFailed carry results;
            // applySuccess is left empty.
            productListNet.collect(productView.getCollectOrApplyHttpParams(), new CollectOrApplyListener() {
                @Override
                public void collectSuccess() {
                    productView.collectSuccess();
                }

                @Override
                public void collectOrApplyFailed(int errorCode) {
                    productView.collectOrApplyFailed(errorCode);
                }

                @Override
                public void applySuccess(ProductApplyBean productApplyBean) {

                }
            });

        } else if (action.equals("apply")) {

            // For apply, the payload goes to applySuccess, and errors share collectOrApplyFailed
            // with collect.
            productListNet.apply(productView.getCollectOrApplyHttpParams(), new CollectOrApplyListener() {
                @Override
                public void collectSuccess() {

                }

                @Override
                public void collectOrApplyFailed(int errorCode) {

                    productView.collectOrApplyFailed(errorCode);
                }

                @Override
                public void applySuccess(ProductApplyBean productApplyBean) {
                    productView.applySuccess(productApplyBean);
                }
            });
        }
    }

    /**
     * isRefresh is only echoed back to productRecommend; an empty server list means the view gets
     * no call.
     */
    public void getProductRecommend(final boolean isRefresh) {

        productListNet.getProductRecommend(productView.getProductRecommendHttpParams(), new ProductRecommendListener() {
            @Override
            public void getroductRecommendSuccess(List<ProductRecommendBean> productRecommendBeans) {

                productView.productRecommend(isRefresh, productRecommendBeans);
            }
        });
    }

    /**
     * This uses the same type echo as getProductList: getProductLog(1) ends in
     * getProductLogSuccess(beans, 1) or noData(1).
     */
    public void getProductLog(final int type) {

        productListNet.getProductLog(productOldLookView.getHttpParams(), new ProductLogListener() {
            @Override
            public void getProductLogSuccess(List<ProductLogBean> productLogBeans) {
                productOldLookView.getProductLogSuccess(productLogBeans, type);
            }

            @Override
            public void noData() {

                productOldLookView.noData(type);
            }
        });
    }

}
