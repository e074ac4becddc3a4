/*
 * Collects the dialog's settings through chained setters, each returning the same builder, and
 * build turns them into an AlertDialog. The title, message, button texts, negative listener and
 * cancelable flag are read when build runs. The positive handler reads requestCode only when
 * clicked, so a later setRequestCode still counts.
 */
package com.xp.im.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Builds the dialog shown when a permission was denied for good: it explains why and its
 * positive button opens the app's system settings, for a result with the given request code.
 */
public class DialogBuilder {
    private final Activity activity;
    private final String rationale;
    private String title;
    private String positiveButton;
    private String negativeButton;
    /**
     * May be null; a button without a listener just dismisses the dialog.
     */
    private DialogInterface.OnClickListener negativeListener;
    /**
     * True by default, so the back key can close the dialog without either button being pressed.
     */
    private boolean cancelable = true;
    /**
     * Stays 0 unless set.
     */
    private int requestCode;

    public DialogBuilder(Activity activity, String rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setPositiveButton(String text) {
        this.positiveButton = text;
        return this;
    }

    public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeButton = text;
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Makes a new dialog on each call but does not show it; the caller must call show().
     */
    public AlertDialog build() {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" uri with this app's name opens this app's own details
                        // page in system settings.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // On return, the activity's onActivityResult receives this request code
                        // and can check the permission again there.
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(negativeButton, negativeListener)
                .create();
    }
}
