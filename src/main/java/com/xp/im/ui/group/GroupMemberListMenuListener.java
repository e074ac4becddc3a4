/*
 * Toolbar handler for the member list. The group_all_member item either deletes the selected
 * members or creates a group from them, depending on the activity's type string.
 */
package com.xp.im.ui.group;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class GroupMemberListMenuListener implements Toolbar.OnMenuItemClickListener {
    final GroupMemberListActivity activity;

    GroupMemberListMenuListener(GroupMemberListActivity target) {
        this.activity = target;
    }

    public boolean onMenuItemClick(MenuItem p0) {
        boolean handled = true;
        if (R.id.group_all_member == p0.getItemId()) {
            // A fast repeat tap returns false. For any other type, or any other item, nothing runs
            // and true is returned.
            if (CommonUtils.isFastClick()) {
                return false;
            }
            if ("type_delete_member".equals(activity.type)) {
                activity.deleteSelectedMembers();
            } else if ("type_show_all_member".equals(activity.type)) {
                activity.createGroupFromMembers();
            }
        }

        return handled;
    }
}
