/*
 * Dialog button handler that closes SelectAvatarActivity, whichever button index is passed.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final SelectAvatarActivity activity;

    FinishDialogListener(SelectAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
