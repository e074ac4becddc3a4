/*
 * When a member's checkbox is tapped, toggles that member in the manage adapter's shared
 * selectedJids list and sets the checkbox to match.
 */
package com.xp.im.ui.group.member;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.utils.adapter.ViewHolder;

class BindClickListener implements View.OnClickListener {
    final GroupMemberManageAdapter adapter;
    final GroupMemberManageBean     bean;
    final ViewHolder                holder;

    BindClickListener(GroupMemberManageAdapter groupMemberManageAdapter, GroupMemberManageBean groupMemberManageBean, ViewHolder viewHolder) {
        this.adapter = groupMemberManageAdapter;
        this.bean = groupMemberManageBean;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Membership in the list decides the direction: a selected jid is removed and unchecked,
        // while an unselected one is added and checked. Because of this check, the toggle never
        // adds the same jid twice.
        if (this.adapter.selectedJids.contains(this.bean.getJid())) {
            this.adapter.selectedJids.remove(this.bean.getJid());
            // The checkbox is set from the list change rather than read back from the view, so the
            // view stays equal to selectedJids.
            this.holder.setChecked2(R.id.cb_select_delete, false);
            return;
        }
        this.adapter.selectedJids.add(this.bean.getJid());
        this.holder.setChecked2(R.id.cb_select_delete, true);
    }
}
