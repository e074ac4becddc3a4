/*
 * Closes the group info screen whenever the view it is attached to is clicked; the view is not
 * inspected.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupChatInfoFinishListener implements View.OnClickListener {
    final GroupChatInfoActivity activity;


    GroupChatInfoFinishListener(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
