/*
 * Dialog button handler that, when built with save false, returns the game announcement to the
 * caller under the "content" extra with result code 133 and then finishes. setResult runs before
 * finish so the result is delivered.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;
import android.content.Intent;

class EditGameAnnounSaveDialog implements DialogInterface.OnClickListener {
    final EditGameAnnounActivity activity;
    final boolean save;

    EditGameAnnounSaveDialog(EditGameAnnounActivity editGameAnnounActivity, boolean z) {
        this.activity = editGameAnnounActivity;
        this.save = z;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!this.save) {
            Intent intent = new Intent();
            intent.putExtra("content", this.activity.announcement);
            this.activity.setResult(133, intent);
            this.activity.finish();
        }
    }
}
