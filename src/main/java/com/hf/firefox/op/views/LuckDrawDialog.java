/*
 * Dialog whose nested Builder collects a title, a message and a positive button's text and
 * listener, then create() builds the dialog with a custom style and fills the inflated layout. The
 * button is hidden when no text was given. The window width is set to 80% of the screen. The
 * builder keeps the dialog it created last, so its dissmiss acts on that one only.
 */
package com.hf.firefox.op.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hf.firefox.op.R;

/**
 * @FileName: LuckDrawDialog.java
 * @description : 自定义dialog
 */
public class LuckDrawDialog extends Dialog {
    /**
     * Private, so instances are made through Builder.create.
     */
    private LuckDrawDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置dialog，宽度
     *
     * @param dialog
     * @param context
     */
    public static void adjustDialogSize(Dialog dialog, Context context) {
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, a 1080 px wide display gives 1080 * 0.8 = 864.0, stored as 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        // The changed params only reach the window once they are set back on it.
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Dismisses this dialog, and does nothing if it is not showing.
     */
    public void dissmiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    public static class Builder {
        /**
         * Holds only this builder's most recently created dialog, which its dissmiss acts on.
         */
        private LuckDrawDialog dialog = null;

        private Context context;

        private String title;

        private String message;

        private String positiveButtonText;

        private OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            // getText returns a CharSequence, so the resource must be plain text; styled text is
            // not a String and the cast throws ClassCastException, the same as in the other int
            // overloads.
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Before any create() call, dialog is null and this does nothing.
         */
        public Builder dissmiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return this;
        }

        @SuppressLint("InflateParams")
        public LuckDrawDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call makes a new dialog and replaces the stored one, so dialogs created earlier
            // are no longer reached by Builder.dissmiss.
            dialog = new LuckDrawDialog(context, R.style.custom_dialog);
            // A touch outside the dialog does not cancel it; the back key still can, since
            // cancelable stays at its default.
            dialog.setCanceledOnTouchOutside(false);
            View view = inflater.inflate(R.layout.luck_draw_dialog_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Without text the button is hidden. With text but no listener, the button shows and a
            // tap does nothing.
            if (positiveButtonText != null) {
                ((TextView) view.findViewById(R.id.tv_ok)).setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Reads the builder's dialog field at tap time, so it passes whichever
                            // dialog this builder created last. The tap does not dismiss anything
                            // unless the listener does.
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                view.findViewById(R.id.tv_ok).setVisibility(View.GONE);
            }
            // A null message or title leaves the layout's own text in place.
            if (message != null) {
                ((TextView) view.findViewById(R.id.message)).setText(message);
            }
            if (title != null) {
                ((TextView) view.findViewById(R.id.title)).setText(title);
            }
            dialog.setContentView(view);
            // Runs after the content is set, on the dialog just built.
            adjustDialogSize(dialog, context);
            return dialog;
        }
    }

}
