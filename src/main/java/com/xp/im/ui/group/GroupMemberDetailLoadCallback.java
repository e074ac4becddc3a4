/*
 * Applies a loaded nickname and picture to the member detail screen. It then caches both in the
 * local GroupMemberDb table, keyed by login jid, group id and member jid.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.GlideImageLoader;

import java.util.List;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

class GroupMemberDetailLoadCallback implements Action1<UserPicAndNameBean> {
    final GroupMemberDetailActivity activity;
    final String defaultName;

    GroupMemberDetailLoadCallback(GroupMemberDetailActivity target, String myname) {
        this.activity = target;
        defaultName = myname;
    }

    public void call(UserPicAndNameBean p1) {
        applyUserInfo(p1);
    }

    public void applyUserInfo(UserPicAndNameBean data) {
        // An empty nickname falls back to the name given at construction. Both name views get the
        // same text, so whichever one is visible shows it.
        activity.mTvName.setText(TextUtils.isEmpty(data.getNickName()) ? defaultName: data.getNickName());
        activity.mTvNameGril.setText(TextUtils.isEmpty(data.getNickName()) ? defaultName: data.getNickName());
        activity.mTvNickname.setText("");
        activity.avatarUrl = data.getPic();
        GlideImageLoader.loadAvatar(Glide.with(activity), data.getPic(), activity.mIvAvatar);

        // Cache the member's name and avatar locally for this group
        if (!TextUtils.isEmpty(activity.groupId)) {
            GroupMemberDb memberDb = new GroupMemberDb();
            // Only the first matching row is updated. When no row matches, a new one is saved, so
            // repeated loads refresh the cached entry rather than add another.
            List<GroupMemberDb> dbs = DataSupport.where("loginJid = ? and gid = ? and jid = ?", activity.getLoginJid(), activity.groupId, activity.jid).find(GroupMemberDb.class);
            if (dbs != null && dbs.size() > 0) {
                memberDb = dbs.get(0);
                memberDb.setAvatarPath(data.getPic());
                // Unlike the views, the stored nickname is the raw value, so an empty nickname is
                // written as is rather than replaced by the fallback name.
                memberDb.setNickName(data.getNickName());
                memberDb.update(memberDb.getId());
            } else {
                memberDb.setLoginJid(activity.getLoginJid());
                memberDb.setGid(activity.groupId);
                memberDb.setJid(activity.jid);
                memberDb.setNickName(data.getNickName());
                memberDb.setAvatarPath(data.getPic());
                memberDb.save();
            }
        }
    }
}
