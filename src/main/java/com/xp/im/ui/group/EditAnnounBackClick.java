/*
 * Sends a tap on the announcement editor's back control through the activity's onBackPressed, so
 * it follows the same path as the system back key.
 */
package com.xp.im.ui.group;

import android.view.View;

class EditAnnounBackClick implements View.OnClickListener {
    final EditAnnounActivity activity;

    EditAnnounBackClick(EditAnnounActivity editAnnounActivity) {
        this.activity = editAnnounActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
