/*
 * Static dialog helpers. The nested subclass only exposes the settings dialog builder under this
 * class's name. showConfirmDialog builds, shows and returns a two-button question.
 */
package com.xp.im.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xp.im.R;

/**
 * Common dialogs.
 */
public class DialogUtils {

    /** The permission settings dialog, see {@link com.xp.im.utils.DialogBuilder}. */
    public static class DialogBuilder extends com.xp.im.utils.DialogBuilder {
        /**
         * Only forwards to the parent; the setters still return the parent type.
         */
        public DialogBuilder(Activity activity, String rationale) {
            super(activity, rationale);
        }
    }

    /** A cancel / confirm question. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener cancelListener,
                                                DialogInterface.OnClickListener confirmListener) {
        // Button texts come from string resources; a null listener lets its button simply dismiss
        // the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, cancelListener)
                .setPositiveButton(R.string.ok, confirmListener)
                .create();
        // Shown before returning, so the caller gets a visible dialog it can dismiss later.
        dialog.show();
        return dialog;
    }
}
