/*
 * Closes the create-or-invite group screen whenever the view it is attached to is clicked; the
 * clicked view itself is not inspected.
 */
package com.xp.im.ui.group;

import android.view.View;

class CreateOrInviteFinishListener implements View.OnClickListener {
    final CreateOrInviteGroupActivity activity;

    CreateOrInviteFinishListener(CreateOrInviteGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
