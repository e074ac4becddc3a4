/*
 * Applies a gender picked from a list dialog by sending the chosen item text and the activity's
 * account to the presenter.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class SelectItemListener implements DialogInterface.OnClickListener {

    SelectItemListener(PersonalInfoActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }
    private final PersonalInfoActivity activity;
    private final String[] items;

    public void onClick(DialogInterface dialog, int which) {
        // Negative which values, which dialogs use for buttons, and positions past the end of
        // items are ignored.
        if (which >= 0 && which < items.length) {
            activity.presenter.updateGender(activity.account, items[which]);
        }
    }
}
