/*
 * Forwards the tapped checkbox's state to setForbidStatus, as "1" when checked and "0" otherwise.
 * The clicked view must be a CheckBox or the cast fails.
 */
package com.xp.im.ui.group;

import android.view.View;
import android.widget.CheckBox;

class GroupManageEncryptListener implements View.OnClickListener {
    final GroupManageActivity activity;

    GroupManageEncryptListener(GroupManageActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        CheckBox cb = (CheckBox) p0;
        activity.setForbidStatus(cb.isChecked() ? "1" : "0");
    }
}
