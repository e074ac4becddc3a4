/*
 * Receives the stored group member record for one jid row and draws it: the avatar, the remark as
 * the name, and a role badge. It also attaches the row tap when an item listener is set. When a
 * select listener is set, it reports the member's nickname and remark to it.
 */
package com.xp.im.ui.group.member;

import com.xp.im.R;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.adapter.ViewHolder;

import rx.Subscriber;

class JidMemberInfoSubscriber extends Subscriber {
    final JidMemberAdapter adapter;
    final ViewHolder       holder;
    final String           jid;

    JidMemberInfoSubscriber(JidMemberAdapter jidMemberAdapter, ViewHolder viewHolder, String str) {
        this.adapter = jidMemberAdapter;
        this.holder = viewHolder;
        this.jid = str;
    }

    @Override
    public void onNext(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // GroupMemberDb.
        bindMember((GroupMemberDb) obj);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        // On error only the avatar falls back to the default image; the name, badge and click
        // handlers are not touched.
        this.holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.app_avatar_usr_default);
    }

    public void bindMember(GroupMemberDb groupMemberDb) {
        this.holder.loadAvatar(this.adapter.requestManager, groupMemberDb.getAvatarPath(), R.id.iv_avatar).setText2(R.id.tv_name, groupMemberDb.getRemark());
        // Role "10" shows the creator badge and "20" the manager badge. Any other value, including
        // null, hides the badge, so a recycled row does not keep an old one.
        if ("10".equals(groupMemberDb.getRole())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_creator);
        } else if ("20".equals(groupMemberDb.getRole())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_manager);
        } else {
            this.holder.setVisible(R.id.iv_role, false);
        }
        // This is the only place the row tap is attached, which is why JidMemberItemClick can call
        // itemListener without a null check.
        if (this.adapter.itemListener != null) {
            this.holder.setOnClickListener2(R.id.rl_item, new JidMemberItemClick(this, groupMemberDb));
        }
        if (this.adapter.selectListener != null) {
            this.adapter.selectListener.onSelect(this.jid, groupMemberDb.getNickName(), groupMemberDb.getRemark());
        }
    }
}
