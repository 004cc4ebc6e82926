/*
 * Wraps a PopupWindow that the nested builder configures. The builder makes the CustomPopWindow at
 * once, collects the content view, size (WRAP_CONTENT by default), focus, outside-touch and
 * animation settings, and create builds the PopupWindow from them and hands it over.
 * showAtLocation sets the host activity window's alpha to bgDarkAlpha, then shows the popup. The
 * dismiss listener set in create puts the alpha back to 1. The constructor is private, so create
 * is the only way to get an instance, and it always holds a popup.
 */
package com.hf.firefox.op.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through PopupWindowBuilder. While it shows, the activity behind it is
 * dimmed to the builder's alpha; dismissing it restores the activity.
 */
public class CustomPopWindow {

    private final Context context;
    private PopupWindow popupWindow;
    /**
     * Window alpha while the popup shows; the default 1 leaves the activity as is, while 0.5 would
     * halve its opacity.
     */
    private float bgDarkAlpha = 1f;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // The dimming stays until the popup is dismissed, when the listener from create resets it.
        setWindowAlpha(bgDarkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // The context must be an Activity; any other Context makes this cast throw.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        /**
         * Made in the builder's constructor so that setBgDarkAlpha can write straight into it
         * before create.
         */
        private final CustomPopWindow customPopWindow;
        private View contentView;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        private int animationStyle;

        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            customPopWindow.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            // Settings are read once here; builder calls after create do not reach this popup, and
            // a second create replaces the popup held by the same CustomPopWindow.
            PopupWindow popupWindow = new PopupWindow(contentView, width, height, focusable);
            // A background is needed for touches outside to reach the window and close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setAnimationStyle(animationStyle);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity on every dismissal, whether through dissmiss or the
                    // popup closing itself.
                    customPopWindow.setWindowAlpha(1f);
                }
            });
            customPopWindow.popupWindow = popupWindow;
            return customPopWindow;
        }
    }
}
