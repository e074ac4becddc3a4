/*
 * Passes a tap on the remove cell to the adapter listener's onRemoveMember, and ignores it while
 * no listener is set.
 */
package com.xp.im.ui.group.member;

import android.view.View;

class GroupMembersRemoveClick implements View.OnClickListener {
    final GroupMembersAdapter adapter;

    GroupMembersRemoveClick(GroupMembersAdapter groupMembersAdapter) {
        this.adapter = groupMembersAdapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onRemoveMember();
        }
    }
}
