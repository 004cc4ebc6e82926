/*
 * Keeps input fields in a fullscreen activity above the soft keyboard by resizing the single child
 * of the activity's content frame. assistActivity builds an instance that adds a global layout
 * listener to that child and returns no reference to it. On each layout pass the visible window
 * frame is measured. Only when the usable height has changed is the child's layout height
 * rewritten and a new layout requested.
 */
package com.hf.firefox.op.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 用来避免全屏activity中editText被键盘遮挡的问题
 */

public class AndroidBug5497Workaround {
    private static final String TAG = "AndroidBug5497Workaround";
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always writes a height.
     */
    private int usableHeightPrevious;
    private int statusBarHeight;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();

            int heightDifference = rootViewHeight - usableHeightNow;
            // More than a quarter of the root height hidden is read as the keyboard being up.
            // Example: root 2000 and visible 1100 give a difference of 900, which is above 500, so
            // the height becomes 1100. Visible 1940 gives a difference of 60, so the height
            // becomes 2000 minus the status bar height.
            if(heightDifference > (rootViewHeight/4)){
                //键盘弹出
                frameLayoutParams.height = usableHeightNow;
            }else{
                //键盘收起
                frameLayoutParams.height = rootViewHeight - statusBarHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Set as a side effect, so possiblyResizeChildOfContent must call this before it reads
        // statusBarHeight.
        statusBarHeight = r.top;
        return (r.bottom - r.top);
    }
}
