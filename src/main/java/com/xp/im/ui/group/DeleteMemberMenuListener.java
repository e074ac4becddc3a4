/*
 * Toolbar menu handler for the delete-member screen. A tap on the group_all_member item asks the
 * activity to confirm the deletion.
 */
package com.xp.im.ui.group;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class DeleteMemberMenuListener implements Toolbar.OnMenuItemClickListener {
    final DeleteMemberActivity activity;

    DeleteMemberMenuListener(DeleteMemberActivity target) {
        this.activity = target;
    }

    public boolean onMenuItemClick(MenuItem p0) {
        boolean handled = true;
        switch (p0.getItemId()) {
            case R.id.group_all_member:
                // A fast repeat tap reports the click as unhandled and skips the confirmation;
                // other item ids fall through and return true.
                if (CommonUtils.isFastClick()) {
                    handled = false;
                } else {
                    activity.confirmDelete();
                }
        }
        return handled;
    }
}
