/*
 * Receives the member record from the row's XMPP lookup on the main thread, fills in the row, and
 * then registers its click listeners.
 */
package com.xp.im.ui.group.member;

import com.xp.im.R;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.adapter.ViewHolder;

class MemberBindAction implements rx.functions.Action1 {
    final GroupMemberManageAdapter2 adapter;
    final ViewHolder holder;

    MemberBindAction(GroupMemberManageAdapter2 groupMemberManageAdapter2, ViewHolder viewHolder) {
        this.adapter = groupMemberManageAdapter2;
        this.holder = viewHolder;
    }

    @Override
    public void call(Object t) {
        bindAvatarAndName((GroupMemberDb) t);
    }

    public void bindAvatarAndName(GroupMemberDb result) {
        // The record's remark is shown as the display name. Listeners are attached only after the
        // avatar and name are set, so a row whose lookup never emits stays unclickable.
        this.holder.loadAvatar(this.adapter.glideManager, result.getAvatarPath(), R.id.iv_avatar).setText2(R.id.tv_name, result.getRemark());
        this.adapter.bindActions(this.holder, result);
    }
}
