/*
 * Passes a tap on the add cell to the adapter listener's onAddMember, and ignores it while no
 * listener is set.
 */
package com.xp.im.ui.group.member;

import android.view.View;

class GroupMembersAddClick implements View.OnClickListener {
    final GroupMembersAdapter adapter;

    GroupMembersAddClick(GroupMembersAdapter groupMembersAdapter) {
        this.adapter = groupMembersAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAddMember();
        }
    }
}
