/*
 * Binds one row of the group member list from the member record emitted by an Rx lookup. It shows
 * the nickname and avatar and picks a role badge from the role code and the list bean's pardon
 * flag. If the lookup fails, it falls back to a default avatar and the bare JID name.
 */
package com.xp.im.ui.group.member;

import com.xp.im.R;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.ViewHolder;

import rx.Subscriber;

class MemberViewSubscriber extends Subscriber {
    final GroupMembersAdapter parent;
    final ViewHolder holder;
    final GroupMembersBean bean;

    MemberViewSubscriber(GroupMembersAdapter groupMembersAdapter, ViewHolder viewHolder, GroupMembersBean groupMembersBean) {
        this.parent = groupMembersAdapter;
        this.holder = viewHolder;
        this.bean = groupMembersBean;
    }

    @Override
    public void onNext(Object t) {
        bindMember((GroupMemberDb) t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // On failure, the row shows the default avatar and CommonUtils.getJidName of the bean's
        // JID in place of a remark.
        LogUtils.logError("加载头像出错：" + e);
        this.holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.app_avatar_usr_default).setText2(R.id.tv_nickname, CommonUtils.getJidName(this.bean.getJid()));
    }

    public void bindMember(GroupMemberDb member) {
        this.holder.setText2(R.id.tv_nickname, member.getRemark());
        this.holder.loadAvatar(this.parent.requestManager, member.getAvatarPath(), R.id.iv_avatar);
        // role "10" marks the group creator, "20" a manager
        if ("10".equals(member.getRole())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_group_creator);
        } else if ("20".equals(member.getRole())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_group_manager);
        } else {
            this.holder.setVisible(R.id.iv_role, false);
        }
        // This runs after the role branch and overrides it. For example, a role of "20" with
        // pardon "1" shows the pardon icon, not the manager icon.
        if ("1".equals(this.bean.getPardon())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_group_out_death);
        }
    }
}
