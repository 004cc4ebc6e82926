/*
 * Base request callback that shows a loading dialog while a request runs and turns raw JSON String
 * replies into success or error calls. onStart builds one MyLoadView per callback and shows it,
 * and every completion path dismisses it if it is still showing. A 401 error also clears stored
 * login state and starts automatic login. Subclasses tune toasts and the dialog through the
 * protected hook methods.
 */
package com.hf.firefox.op.network;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.hf.firefox.op.utils.AutoLoginUtils;
import com.hf.firefox.op.utils.JsonUtil;
import com.hf.firefox.op.utils.MyLog;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.hf.firefox.op.utils.ToastUtils;
import com.hf.firefox.op.views.MyLoadView;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public abstract class CustomCallBack<T> extends SimpleCallBack<T> {
    protected Context context;
    /**
     * Built on the first onStart and reused afterwards, so the loadViewData and
     * isLoadViewCancelable hooks are read only once per callback.
     */
    private MyLoadView mLoadView;
    

    public CustomCallBack(Context context) {

        this.context = context;
        
    }

    @Override
    public void onError(ApiException e) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        if (e.getCode() == 401) {
            //未授权(401)：清除本地登录数据


            onPostError(e.getMessage());
            JPushInterface.deleteAlias(context, 0);
            // isFirstGuide is written after this clear so the clear cannot erase the false value.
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
        // No dialog is built when the context is null or needLoadingDialog() is false; exceptions
        // while building or showing it are printed and swallowed, so onStart still completes.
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
        MyLog.d("yang","t======="+t);
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        // Only a non-null String body reaches onPostSuccess, and only when its status_code is 200;
        // for example {"status_code":422,"message":"bad"} calls onPostError("bad") instead.
        if (t != null && t instanceof String) {
            String message = JsonUtil.getJsonValuesString(t.toString(), "message");
            int code = JsonUtil.getJsonValuesInt(t.toString(), "status_code");
            if (code == 200) {
                onPostSuccess(t);
            } else {
                onPostError(message);

            }


        } else if (t != null && t instanceof CacheResult) {
            CacheResult cacheResult = (CacheResult) t;
        }
    }

    public abstract void onPostSuccess(T t);

    protected void onPostError(String errorMessage) {
        if (mLoadView != null && mLoadView.isShowing()) {
            mLoadView.cancelLoadView();
        }
        // No toast appears when showFailedMessage() is false or the message fails
        // PhoneUtils.checkIsNotNull.
        if (showFailedMessage() && PhoneUtils.checkIsNotNull(errorMessage)) {
            ToastUtils.showToast(errorMessage);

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

    protected String loadViewData(){
        return "正在加载中，请稍后...";
    }
}
