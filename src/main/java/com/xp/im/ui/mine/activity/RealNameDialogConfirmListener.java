package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

/**
 * Opens the real-name screen; onResume of the add-bank screen reads the name again on return.
 */
class RealNameDialogConfirmListener implements DialogInterface.OnClickListener {
    final AddBankActivity activity;

    RealNameDialogConfirmListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RealNameActivity.start(activity.mContext);
    }
}
