/*
 * Builds a two-button dialog whose message is rendered as rich text, through a fluent Builder that
 * stores the message, the two button texts and their listeners until create() applies them to an
 * inflated updata_view layout. The dialog closes only when code dismisses it, for example one of
 * the listeners, which receive the dialog itself. Sizing is handed to PhoneUtils.adjustDialogSize.
 */
package com.hf.firefox.op.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hf.firefox.op.R;
import com.hf.firefox.op.utils.PhoneUtils;
import com.zzhoujay.richtext.RichText;

public class UpdateDialog extends Dialog {
    /**
     * Used by the Builder with the custom_dialog theme; the public constructor below uses the
     * context's default dialog theme instead.
     */
    private UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdateDialog(Context context) {
        super(context);
    }


    public static class Builder {
        private Context context;
        private String message;

        private String updateButtonText;
        private String cancleButtonText;

        private OnClickListener updateButtonClickListener;
        /**
         * Called with the dialog and BUTTON_NEGATIVE for cancel or BUTTON_POSITIVE for update; a
         * null listener leaves that button without a click handler.
         */
        private OnClickListener cancleButtonClickListener;


        public Builder(Context context) {
            this.context = context;
        }


        public Builder setMessage(String str) {
            message = str;
            return this;
        }

        public Builder setMessage(int res) {
            message = (String) context.getText(res);
            return this;
        }

        public Builder setUpdateButton(int res, OnClickListener listener) {
            updateButtonText = (String) context.getText(res);
            updateButtonClickListener = listener;
            return this;
        }

        public Builder setUpdateButton(String str, OnClickListener listener) {
            updateButtonText = str;
            updateButtonClickListener = listener;
            return this;
        }

        public Builder setCancleButton(int res, OnClickListener listener) {
            cancleButtonText = (String) context.getText(res);
            cancleButtonClickListener = listener;
            return this;
        }

        public Builder setCancleButton(String str, OnClickListener listener) {
            cancleButtonText = str;
            cancleButtonClickListener = listener;
            return this;
        }

        @SuppressLint("InflateParams")
        public UpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A local rather than a field, so each click handler below passes exactly the dialog
            // it was built with.
            UpdateDialog dialog = new UpdateDialog(context, R.style.custom_dialog);
            dialog.setCanceledOnTouchOutside(false);
            // With both flags false, neither outside touches nor the back key close it.
            dialog.setCancelable(false);
            View layout = inflater.inflate(R.layout.updata_view, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Without cancel text, both tv_dismiss and the view_line divider are hidden, leaving
            // the update button alone.
            if (cancleButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_dismiss)).setText(cancleButtonText);
                // Set visible explicitly, so the button shows even if the layout hides it.
                layout.findViewById(R.id.tv_dismiss).setVisibility(View.VISIBLE);
                if (cancleButtonClickListener != null) {
                    layout.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            cancleButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.tv_dismiss).setVisibility(View.GONE);
                layout.findViewById(R.id.view_line).setVisibility(View.GONE);
            }

            // Without update text only tv_update is hidden; the divider is left as it is.
            if (updateButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_update)).setText(updateButtonText);
                layout.findViewById(R.id.tv_update).setVisibility(View.VISIBLE);
                if (updateButtonClickListener != null) {
                    layout.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            updateButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.tv_update).setVisibility(View.GONE);
            }
            if (message != null) {
                TextView tvUpdateString = (TextView) layout.findViewById(R.id.context_string);
                // The message is parsed by the RichText library rather than set as plain text,
                // then drawn into context_string; with no message the view keeps the layout's
                // text.
                RichText.from(message).bind(tvUpdateString).into(tvUpdateString);
            }
            dialog.setContentView(layout);
            PhoneUtils.adjustDialogSize(dialog, context);
            return dialog;
        }
    }

}
