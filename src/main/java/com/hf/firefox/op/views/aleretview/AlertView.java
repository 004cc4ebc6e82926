/*
 * Builds a Dialog pinned to the bottom of the screen and filled with a vertical stack of TextView
 * rows: the title as a grey label, one blue row per string in others, and a black cancel row. Each
 * tappable row dismisses the dialog and then calls the listener with this AlertView and the row's
 * position. That position counts from 0 in others, or is -1 for cancel. show only displays the
 * dialog built in the constructor.
 */
package com.hf.firefox.op.views.aleretview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Action sheet at the bottom of the screen: a title, one row per entry of others and a cancel
 * row. A tap closes the sheet and reports the entry to the listener.
 */
public class AlertView {

    public enum Style {
        ActionSheet
    }

    /**
     * Entries get 0 and up, so -1 cannot clash with any of them.
     */
    private static final int CANCELPOSITION = -1;

    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#F2F2F2"));
        addRow(context, content, title, Color.GRAY, null);
        int position = 0;
        // others must not be null, since the loop reads it; positions follow array order, so
        // {"A","B"} gives 0 and 1.
        for (String text : others) {
            addRow(context, content, text, Color.parseColor("#2F7CF6"), position++);
        }
        addRow(context, content, cancel, Color.BLACK, CANCELPOSITION);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // A transparent background with full width and bottom gravity lets the rows span the
        // screen at its bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * A row with a null position is a label, not an entry.
     */
    private void addRow(Context context, LinearLayout content, String text, int color, final Integer position) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        // Labels use 13sp and tappable rows 17sp; every row is 50dp high.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == null ? 13 : 17);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density));
        // The 1px gap lets the grey content background show as a thin line between rows.
        params.bottomMargin = 1;
        if (position != null) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs.
                    dialog.dismiss();
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
            });
        }
        content.addView(row, params);
    }

    /**
     * Whether the back key and a tap outside close the sheet.
     */
    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
