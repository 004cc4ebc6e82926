/*
 * Builds a one-button dialog showing a title and a message, through a fluent Builder that collects
 * texts and a click listener and applies them to an inflated sign_in_dialog_layout in create().
 * The builder keeps the dialog from its latest create() in a field. Both its dissmiss() and the
 * button's click handler read that field. adjustDialogSize stretches the window to the display
 * width.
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

public class SignInDialog extends Dialog {
    /**
     * Private, so instances come only from Builder.create(), which passes the custom_dialog theme.
     */
    private SignInDialog(Context context, int themeResId) {
        super(context, themeResId);
    }




    /**
     * Sets only the window's width, to the full width of the default display in pixels, so a
     * 1080-pixel display gives a 1080-pixel dialog; the height stays as the window had it.
     */
    public static void adjustDialogSize(Dialog dialog, Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth() * 1;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Closes this dialog. Does nothing if it is not showing.
     */
    public void dissmiss() {
        if (isShowing())
            dismiss();
    }


    public static class Builder {
        /**
         * Holds the dialog from this builder's latest create(), which its dissmiss() acts on.
         */
        private SignInDialog dialog;
        private Context context;
        private String message;
        private String title;

        private String positiveButtonText;

        /**
         * Called with the dialog and BUTTON_POSITIVE when tv_ok is clicked; if null, the button
         * still shows but gets no click handler.
         */
        private OnClickListener positiveButtonClickListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int res) {
            // The cast needs plain resource text; styled text comes back as a non-String
            // CharSequence and the cast throws ClassCastException.
            title = (String) context.getText(res);
            return this;
        }

        public Builder setTitle(String str) {
            title = str;
            return this;
        }

        public Builder setMessage(int res) {
            message = (String) context.getText(res);
            return this;
        }

        public Builder setMessage(String str) {
            message = str;
            return this;
        }


        public Builder setPositiveButton(int res, OnClickListener listener) {
            positiveButtonText = (String) context.getText(res);
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String str, OnClickListener listener) {
            positiveButtonText = str;
            positiveButtonClickListener = listener;
            return this;
        }


        /**
         * Before any create() the field is null and this does nothing.
         */
        public Builder dissmiss() {
            if ((dialog != null) && dialog.isShowing())
                dialog.dismiss();
            return this;
        }

        @SuppressLint("InflateParams")
        public SignInDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call overwrites the field, so dissmiss() and the click handlers of earlier
            // dialogs then refer to this newest one.
            dialog = new SignInDialog(context, R.style.custom_dialog);
            // setCancelable is not called, so the back key can still close it.
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.sign_in_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Without positive text, tv_ok is removed from the layout.
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_ok)).setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Reads this builder's field at click time, so the listener receives the
                            // dialog this builder created.
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.tv_ok).setVisibility(View.GONE);
            }

            // Unset title or message leaves whatever text the layout defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            }
            if (title != null) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            dialog.setContentView(layout);
            adjustDialogSize(dialog, context);
            return dialog;
        }
    }

}
