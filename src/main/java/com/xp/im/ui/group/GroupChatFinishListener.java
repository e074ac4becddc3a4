/*
 * Closes the group list screen whenever the view it is attached to is clicked.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupChatFinishListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatFinishListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
