/*
 * Builder gathers texts and listeners, and create reads them once to build the dialog. It inflates
 * dialog_common and fills in the title and message. Each button is wired to call its listener with
 * the dialog and the DialogInterface constant for that button. Finally the window is resized
 * through PhoneUtils.adjustDialogSize. All setters must therefore run before create, because later
 * changes to the builder do not reach a dialog already made.
 */
package com.hf.firefox.op.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.utils.PhoneUtils;

/**
 * Prompt with a title, a message and a cancel and a confirm button, built through Builder. The
 * buttons only call their listeners, which dismiss the dialog themselves.
 */
public class CommonDialog extends Dialog {

    /**
     * The constructor is private, so dialogs come only from Builder.create, which always passes
     * the custom_dialog style.
     */
    private CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter returns the builder so calls can be chained. A field that is never set stays
     * null.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String str) {
            title = str;
            return this;
        }

        public Builder setMessage(String str) {
            message = str;
            return this;
        }

        public Builder setPositiveButton(String str, OnClickListener listener) {
            positiveButtonText = str;
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String str, OnClickListener listener) {
            negativeButtonText = str;
            negativeButtonClickListener = listener;
            return this;
        }

        @SuppressLint("InflateParams")
        public CommonDialog create() {
            final CommonDialog dialog = new CommonDialog(context, R.style.custom_dialog);
            // Only cancelling by an outside touch is turned off here. Other ways of cancelling are
            // left at the Dialog default.
            dialog.setCanceledOnTouchOutside(false);
            // The layout is inflated with no parent because it becomes the dialog's whole content
            // view.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            bindButton(dialog, (TextView) layout.findViewById(R.id.dialog_negative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, (TextView) layout.findViewById(R.id.dialog_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(layout);
            PhoneUtils.adjustDialogSize(dialog, context);
            return dialog;
        }

        /**
         * which lets one shared listener tell the buttons apart: BUTTON_NEGATIVE for the left one,
         * BUTTON_POSITIVE for the right one.
         */
        private void bindButton(final CommonDialog dialog, TextView button, String text,
                                final OnClickListener listener, final int which) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is passed along so the listener can dismiss it. Nothing in this
                    // class closes it.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
