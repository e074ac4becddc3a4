/*
 * Dialog button handler for the game announcement editor. It finishes the activity when built with
 * save true and does nothing on click when save is false.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

class EditGameAnnounFinishDialog implements DialogInterface.OnClickListener {
    final EditGameAnnounActivity activity;
    final boolean save;

    EditGameAnnounFinishDialog(EditGameAnnounActivity editGameAnnounActivity, boolean z) {
        this.activity = editGameAnnounActivity;
        this.save = z;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.save) {
            this.activity.finish();
        }
    }
}
