/*
 * Wraps one LoadingView made in the constructor, set to dim the background, ignore outside touches
 * and be cancelable as the flag says. showLoadView shows it only when hidden and then sets the
 * tip; cancelLoadView dismisses it only when showing. Both print and swallow any exception.
 */
package com.hf.firefox.op.views;

import android.content.Context;

import com.hf.firefox.op.utils.PhoneUtils;

/**
 * @FileName: MyLoadView.java
 * @description : 自定义dialog
 */
public class MyLoadView {
    private final boolean isCancelable;
    private final LoadingView loadingView;
    private final Context mContext;
    private final String mLoadingTip;

    public MyLoadView(Context context, String msg, boolean isCancelables) {
        this.mContext=context;
        this.mLoadingTip=msg;
        this.isCancelable=isCancelables;

        loadingView= new LoadingView(this.mContext);
        // Called directly so the text view exists before setText runs in showLoadView.
        loadingView.onCreateView();
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.setCancelable(isCancelable);
        loadingView.dimEnabled(true);
    }

    public void showLoadView() {
        try {
            if (!loadingView.isShowing()) {
                loadingView.show();
                // An empty tip leaves the layout's default message.
                if (PhoneUtils.checkIsNotNull(mLoadingTip)) {
                    loadingView.setText(mLoadingTip);
                }
            }
        }catch (Exception e){
            // Failures from show or dismiss are printed and not rethrown, so callers never see
            // them.
            e.printStackTrace();
        }
    }

    public boolean isShowing(){
        return loadingView.isShowing();
    }

    public void cancelLoadView() {
        try {
            if (loadingView.isShowing()) {
                loadingView.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
