/*
 * Variant of the loading-dialog callback whose switches are plain fields rather than hook methods,
 * and which forwards any non-null result to onPostSuccess without inspecting it. In this document
 * it is wrapped in a CallBackProxy over ApiResults, which hands it the unwrapped data. A 401 error
 * toasts the message, clears stored login data and starts automatic login.
 */
package com.hf.firefox.op.network;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.utils.AutoLoginUtils;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.utils.ToastUtils;
import com.hf.firefox.op.views.MyLoadView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public abstract class CustomCallBack2<T> extends SimpleCallBack<T> {
    protected Context context;
    protected boolean showSuccessMessage = false;
    protected boolean showFailedMessage = true;
    protected boolean needLoadingDialog = true;
    protected boolean isLoadViewCancelable = true;
    private MyLoadView mLoadView;


    public CustomCallBack2(Context context) {
        this.context = context;
    }

    /**
     * Lets a caller suppress error toasts for one request without subclassing.
     */
    public CustomCallBack2(Context context, boolean showFailedMessage) {
        this.context = context;
        this.showFailedMessage = showFailedMessage;
    }

    @Override
    public void onError(ApiException e) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        if (e.getCode() == 401) {
            //未授权(401)：清除本地登录数据
            MyLog.d("yang", "401401401");

            onPostError(e.getMessage());
            JPushInterface.deleteAlias(context, 0);
            // isFirstGuide is set after this clear so the clear cannot erase it.
            SPUtils.clearAll(context);
            //强制成为未入过首页状态

            SPUtils.setParam(context, "isFirstGuide", false);
            //自动登录
            AutoLoginUtils.getInstance().loginAuto(context);
        } else {
            onPostError(e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // needLoadingDialog and isLoadViewCancelable must be set before onStart; the cancelable
        // flag is read only when the dialog is first created.
        if (context != null && needLoadingDialog) {
            try {
                if (mLoadView == null) {
                    mLoadView = new MyLoadView(context, loadViewData(), isLoadViewCancelable);
                }
                if (!mLoadView.isShowing()) {
                    mLoadView.showLoadView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
    }

    @Override
    public void onSuccess(T t) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        // A null result is dropped silently, so onPostSuccess overrides may assume a non-null
        // argument.
        if (t != null) {
            onPostSuccess(t);
        }
    }

    public abstract void onPostSuccess(T t);

    protected void onPostError(String errorMessage) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        // When showFailedMessage is false, or the message fails PhoneUtils.checkIsNotNull, no
        // toast is shown at all.
        if (showFailedMessage && PhoneUtils.checkIsNotNull(errorMessage)) {
            ToastUtils.showToast(errorMessage);
        }
    }


    protected String loadViewData() {
        return "正在加载中，请稍后...";
    }

}
