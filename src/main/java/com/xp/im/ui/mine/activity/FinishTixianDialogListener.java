/*
 * Dialog button handler that closes TixianActivity, whichever button index is passed.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class FinishTixianDialogListener implements DialogInterface.OnClickListener {
    final TixianActivity activity;

    FinishTixianDialogListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
