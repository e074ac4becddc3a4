package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

/**
 * Declining the dialog leaves the add-bank screen, since a card cannot be bound without it.
 */
class RealNameDialogCancelListener implements DialogInterface.OnClickListener {
    final AddBankActivity activity;

    RealNameDialogCancelListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
