/*
 * Shows a modal progress spinner with an optional line of text. Builder.create assembles the whole
 * view in code: a padded centred row holding a ProgressBar and a hidden TextView, placed in a
 * dialog with no title and a transparent window. The back key may cancel the dialog, but touches
 * outside it do not.
 */
package com.xp.im.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal spinner shown while a request runs. It cannot be cancelled by touching outside.
 */
public class LoadingDialog extends Dialog {
    /**
     * Assigned only in Builder.create, so setMessage needs a dialog built there.
     */
    private TextView message;

    public LoadingDialog(Context context) {
        super(context);
    }

    /** Shows a line of text beside the spinner. */
    public void setMessage(String text) {
        message.setText(text);
        // An empty or null text hides the line again, leaving only the spinner.
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // The platform requires this before setContentView, which comes later.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            // Converts 16 dp into pixels; at density 2.0 that is 32 px on each side.
            int padding = (int) (context.getResources().getDisplayMetrics().density * 16);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            dialog.message = new TextView(context);
            dialog.message.setVisibility(View.GONE);
            layout.addView(dialog.message);
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                // Clears the default dialog frame so only the spinner row shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Allows the back key to dismiss the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
