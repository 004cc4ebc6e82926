// Stand-in for the SuperTextView library's SuperTextView (com.coorchice.library), which is not
// served. The app only uses what TextView already offers.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
