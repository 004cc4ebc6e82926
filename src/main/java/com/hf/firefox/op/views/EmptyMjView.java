package com.hf.firefox.op.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.firefox.op.R;

/**
 * Empty placeholder of the mall lists: a picture above a line of text, centred. Subclasses fill
 * both in setData, which runs once from the constructor.
 */
public class EmptyMjView extends LinearLayout {

    public EmptyMjView(Context context) {
        this(context, null);
    }

    public EmptyMjView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setData(imageView, textView);
    }

    /**
     * Shows the plain "no data" text; callers override it to set their own picture and text.
     */
    protected void setData(ImageView imageView, TextView textView) {
        textView.setText(R.string.empty_no_data);
    }
}
