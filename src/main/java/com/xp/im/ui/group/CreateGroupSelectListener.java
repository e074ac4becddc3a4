/*
 * Click handler for one row of the contact selection list. It keeps the activity's shared
 * selectedJids and selectedNames collections in step with the row's checkbox.
 */
package com.xp.im.ui.group;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.adapter.ViewHolder;

class CreateGroupSelectListener implements View.OnClickListener {
    final CreateOrInviteGroupActivity.ContactSelectAdapter holder;
    final FriendDb friend;
    final ViewHolder helper;

    CreateGroupSelectListener(CreateOrInviteGroupActivity.ContactSelectAdapter fragment, FriendDb data, ViewHolder holder) {
        this.holder = fragment;
        this.friend = data;
        this.helper = holder;
    }

    // Toggles the friend's selection and its checkbox
    public void onClick(View p0) {
        // Whether the row is selected is decided by the jid alone. The name is added or removed in
        // the same branch, so both collections change together, and the checkbox is set to the new
        // state rather than read back.
        if (holder.activity.selectedJids.contains(friend.getJid())) {
            holder.activity.selectedJids.remove(friend.getJid());
            holder.activity.selectedNames.remove(friend.getName());
            helper.setChecked2(R.id.cb_select_delete, false);
        } else {
            holder.activity.selectedJids.add(friend.getJid());
            holder.activity.selectedNames.add(friend.getName());
            helper.setChecked2(R.id.cb_select_delete, true);
        }
    }
}
