/*
 * Builder stores a title, two contact lines and a button text, and pairs each line and the button
 * with its own listener. create inflates dialog_contact and binds all three tappable views through
 * bind. It then resizes the window through PhoneUtils.adjustDialogSize. Unlike CommonDialog, this
 * dialog keeps the default for touches outside it. Each listener receives the dialog itself, so
 * the caller decides when it closes.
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
 * Contact details dialog: a title, two tappable contact lines and one button, built through
 * Builder. Each line and the button call their own listener.
 */
public class ContactDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from Builder.create with the
     * custom_dialog style.
     */
    private ContactDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String message2;
        private String positiveButtonText;
        private OnClickListener messageClickListener;
        private OnClickListener message2ClickListener;
        private OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String str) {
            title = str;
            return this;
        }

        /**
         * This sets the first line's text and the listener that receives which = 0 when that line
         * is tapped.
         */
        public Builder setMessage(String str, OnClickListener listener) {
            message = str;
            messageClickListener = listener;
            return this;
        }

        /**
         * This sets the second line, whose listener receives which = 1.
         */
        public Builder setMessage2(String str, OnClickListener listener) {
            message2 = str;
            message2ClickListener = listener;
            return this;
        }

        /**
         * The button's listener receives DialogInterface.BUTTON_POSITIVE, which is -1, so it can
         * never be mistaken for the line indexes 0 and 1.
         */
        public Builder setPositiveButton(String str, OnClickListener listener) {
            positiveButtonText = str;
            positiveButtonClickListener = listener;
            return this;
        }

        @SuppressLint("InflateParams")
        public ContactDialog create() {
            final ContactDialog dialog = new ContactDialog(context, R.style.custom_dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // The lines pass 0 and 1 as which, so a single listener given to both setMessage calls
            // can tell which contact line was tapped.
            bind(dialog, (TextView) layout.findViewById(R.id.dialog_message), message, messageClickListener, 0);
            bind(dialog, (TextView) layout.findViewById(R.id.dialog_message2), message2, message2ClickListener, 1);
            bind(dialog, (TextView) layout.findViewById(R.id.dialog_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(layout);
            PhoneUtils.adjustDialogSize(dialog, context);
            return dialog;
        }

        /**
         * which is the line's index, or BUTTON_POSITIVE for the button.
         */
        private void bind(final ContactDialog dialog, TextView view, String text,
                          final OnClickListener listener, final int which) {
            view.setText(text);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the dialog to dismiss it; tapping any of the three views
                    // leaves the dialog open unless the listener closes it.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
