/*
 * Dialog button handler for the announcement editor. It finishes the activity only when it was
 * built with save true; with save false the click does nothing here.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

class EditAnnounFinishDialog implements DialogInterface.OnClickListener {
    final EditAnnounActivity activity;
    final boolean            save;

    EditAnnounFinishDialog(EditAnnounActivity editAnnounActivity, boolean z) {
        this.activity = editAnnounActivity;
        this.save = z;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.save) {
            this.activity.finish();
        }
    }
}
