/*
 * Sends a tap on the game announcement editor's back control through onBackPressed, so it follows
 * the same path as the system back key.
 */
package com.xp.im.ui.group;

import android.view.View;

class EditGameAnnounBackClick implements View.OnClickListener {
    final EditGameAnnounActivity activity;

    EditGameAnnounBackClick(EditGameAnnounActivity editGameAnnounActivity) {
        this.activity = editGameAnnounActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
