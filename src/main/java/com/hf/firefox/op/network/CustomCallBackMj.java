/*
 * Loading-dialog callback that passes every result to onPostSuccess unchecked, including null, and
 * on failure toasts either the server message or a generic string resource. The dialog is created
 * once in onStart and dismissed on success, error or completion.
 */
package com.hf.firefox.op.network;

import android.content.Context;

import com.hf.firefox.op.R;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.ToastUtils;
import com.hf.firefox.op.views.MyLoadView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public abstract class CustomCallBackMj<T> extends SimpleCallBack<T> {
    protected Context context;
    /**
     * Created on the first onStart and reused afterwards.
     */
    private MyLoadView mLoadView;
    

    public CustomCallBackMj(Context context) {

        this.context = context;
        
    }

    @Override
    public void onError(ApiException e) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        // A 429 code kills the app's own process before any error toast.
        if (e.getCode() == 429) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        onPostError(e.getMessage());

    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is skipped when the context is null or needLoadingDialog() is false; errors
        // while showing it are only printed.
        if (context != null && needLoadingDialog()) {
            try {
                if (mLoadView == null) {
                    mLoadView = new MyLoadView(context, loadViewData(), isLoadViewCancelable());
                }
                if (!mLoadView.isShowing()) {
                    mLoadView.showLoadView();
                }
            }catch (Exception e){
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
        // There is no null or status check here, so subclasses receive null as is.
        onPostSuccess(t);

    }

    public abstract void onPostSuccess(T t);

    protected void onPostError(String errorMessage) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        // Turning showFailedMessage() off does not silence failures: like an unusable message, it
        // swaps in the mj_unknown_anomaly string resource.
        if (showFailedMessage() && PhoneUtils.checkIsNotNull(errorMessage)) {
            ToastUtils.showToast(errorMessage);

        } else {
            ToastUtils.showToast(context.getResources().getString(R.string.mj_unknown_anomaly));
        }
    }

    protected boolean showSuccessMessage() {
        return false;
    }

    protected boolean showFailedMessage() {
        return true;
    }

    protected boolean needLoadingDialog() {
        return true;
    }

    protected boolean isLoadViewCancelable() {
        return true;
    }

    protected String loadViewData() {
        return "正在加载中，请稍后...";
    }
}
