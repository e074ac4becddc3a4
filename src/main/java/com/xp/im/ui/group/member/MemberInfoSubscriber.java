/*
 * Receives the stored record for one member management row and draws it: the avatar, the remark as
 * the name, the offline label and a role badge. It then attaches the row tap when an item listener
 * exists. When a select listener is set, it reports the member's nickname and remark to it.
 */
package com.xp.im.ui.group.member;

import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.adapter.ViewHolder;

import rx.Subscriber;

class MemberInfoSubscriber extends Subscriber {
    final GroupMemberManageAdapter adapter;
    final ViewHolder holder;
    final GroupMemberManageBean bean;

    MemberInfoSubscriber(GroupMemberManageAdapter groupMemberManageAdapter, ViewHolder viewHolder, GroupMemberManageBean groupMemberManageBean) {
        this.adapter = groupMemberManageAdapter;
        this.holder = viewHolder;
        this.bean = groupMemberManageBean;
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
        // On error only the avatar falls back to the default image; the name, offline label, badge
        // and handlers are not touched.
        this.holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.app_avatar_usr_default);
    }

    public void bindMember(GroupMemberDb groupMemberDb) {
        this.holder.loadAvatar(this.adapter.requestManager, groupMemberDb.getAvatarPath(), R.id.iv_avatar).setText2(R.id.tv_name, groupMemberDb.getRemark());
        // The offline date comes from the list bean, not from the stored record. An empty value or
        // "0" shows the online label; any other value is shown followed by the days-ago suffix, so
        // "3" reads as three days.
        if (TextUtils.isEmpty(this.bean.getOfflineDate()) || "0".equals(this.bean.getOfflineDate())) {
            this.holder.setText2(R.id.tv_offline_date, "在线");
        } else {
            this.holder.setText2(R.id.tv_offline_date, this.bean.getOfflineDate() + "天前登陆");
        }
        // Role "10" shows the creator badge and "20" the manager badge. Any other value, including
        // null, hides the badge, so a recycled row does not keep an old one.
        if ("10".equals(groupMemberDb.getRole())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_creator);
        } else if ("20".equals(groupMemberDb.getRole())) {
            this.holder.setVisible(R.id.iv_role, true).setImageResIfPositive(R.id.iv_role, R.mipmap.icon_manager);
        } else {
            this.holder.setVisible(R.id.iv_role, false);
        }
        // This is the only place the row tap is attached, which is why MemberItemClick can call
        // itemListener without a null check.
        if (this.adapter.itemListener != null) {
            this.holder.setOnClickListener2(R.id.rl_item, new MemberItemClick(this, groupMemberDb));
        }
        // This runs after every delivered record, so the same jid can be reported many times as
        // rows rebind.
        if (this.adapter.selectListener != null) {
            this.adapter.selectListener.onSelect(this.bean.getJid(), groupMemberDb.getNickName(), groupMemberDb.getRemark());
        }
    }
}
