/*
 * Handles toolbar menu clicks for the group screen. The create item builds a new group when the
 * activity has no group id yet, and otherwise submits to the existing group.
 */
package com.xp.im.ui.group;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class CreateGroupMenuListener implements Toolbar.OnMenuItemClickListener {
    final CreateOrInviteGroupActivity activity;

    CreateGroupMenuListener(CreateOrInviteGroupActivity target) {
        this.activity = target;
    }

    public boolean onMenuItemClick(MenuItem p0) {
        switch (p0.getItemId()){
            case R.id.create_group_chat:
                // A fast repeat tap returns false without acting, so a double tap cannot start a
                // second create or submit; any other item id skips the switch and returns true.
                if (CommonUtils.isFastClick()) return false;
                if (TextUtils.isEmpty(activity.groupId)){
                    activity.createGroup();
                }else {
                    activity.submit();
                }
        }
        return true;
    }
}
