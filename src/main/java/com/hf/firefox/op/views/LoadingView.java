/*
 * Loading dialog built on the flyco BaseDialog: onCreateView inflates the loading layout at 0.85
 * width scale and keeps the message text view and GIF view, after which setText can change the
 * message.
 */
package com.hf.firefox.op.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.hf.firefox.op.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * @FileName: LoadingView.java
 * @description : 自定义loadingview
 */
public class LoadingView extends BaseDialog<LoadingView> {

    private TextView tvcontent;
    private GifImageView gif_view;

    public LoadingView(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_loading, null);
        tvcontent = (TextView) inflate.findViewById(R.id.tv_loadingmsg);
        gif_view = (GifImageView) inflate.findViewById(R.id.gif_view);
        return inflate;
    }

    /**
     * Does nothing while tvcontent is null, that is, before onCreateView has run, so the text is
     * not kept for later.
     */
    public void setText(String str) {
        if (tvcontent != null) {
            tvcontent.setText(str);
        }
    }

    @Override
    public void setUiBeforShow() {

    }


}
