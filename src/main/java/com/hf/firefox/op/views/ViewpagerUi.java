package com.hf.firefox.op.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the message screen's tabs.
 */
public class ViewpagerUi extends ViewPager {

    public ViewpagerUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
