/*
 * Inserts or updates one local group-member row keyed by login account, group id and member jid,
 * then emits that row to the Rx subscriber. For an existing row, an avatar path from the matching
 * friend row takes priority over the stored one. Role and remark change on an existing row only
 * when a role was supplied.
 */
package com.xp.im.xmpp;

import android.text.TextUtils;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupMemberDb;

import rx.Subscriber;

import java.util.List;

import org.litepal.crud.DataSupport;

class GroupMemberSaver implements rx.Observable.OnSubscribe {
    final String role;
    final String loginJid;
    final String groupId;
    final String jid;
    final String remark;
    final String nickName;
    final String avatarPath;
    final XmppManager manager;

    GroupMemberSaver(XmppManager manager, String role, String loginJid, String jid, String groupId, String remark, String nickName, String avatarPath) {
        this.manager = manager;
        this.role = role;
        this.loginJid = loginJid;
        this.jid = jid;
        this.groupId = groupId;
        this.remark = remark;
        this.nickName = nickName;
        this.avatarPath = avatarPath;
    }

    @Override
    public void call(Object subscriber) {
        this.saveGroupMember((Subscriber<? super GroupMemberDb>) subscriber);
    }

    public void saveGroupMember(Subscriber<? super GroupMemberDb> subscriber) {

        // A null or empty role defaults to "0" for new rows; for an existing row it means role and
        // remark are left unchanged.
        String tempRole = "0";
        if (!TextUtils.isEmpty(role)) {
            tempRole = role;
        }

        String currentAvatar = "";
        // Looks the member up as a friend of the same login account; the first match's avatar path
        // is used, or an empty string if there is no match.
        List<FriendDb> list = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).find(FriendDb.class);
        if (list != null && list.size() > 0) {
            currentAvatar = list.get(0).getAvatarPath();
        }

        // Only the first matching member row is updated, even if more than one matches.
        List<GroupMemberDb> list1 = DataSupport.where("loginJid = ? and gid = ? and jid = ?", loginJid, groupId, jid).find(GroupMemberDb.class);
        if (list1 != null && list1.size() > 0) {
            GroupMemberDb current = list1.get(0);

            // A non-empty friend avatar replaces the stored path; otherwise the existing path is
            // kept.
            if (!TextUtils.isEmpty(currentAvatar)) {
                current.setAvatarPath(currentAvatar);
            }

            // Remark is only written together with a non-empty role.
            if (!TextUtils.isEmpty(role)) {
                current.setRole(tempRole);
                current.setRemark(remark);
            }

            current.update(current.getId());
            subscriber.onNext(current);
            subscriber.onCompleted();
        } else {
            // New rows take nickName and avatarPath from the caller, not from the friend lookup,
            // and gender starts empty.
            GroupMemberDb memberDb = new GroupMemberDb();
            memberDb.setLoginJid(loginJid);
            memberDb.setGid(groupId);
            memberDb.setJid(jid);
            memberDb.setNickName(nickName);
            memberDb.setAvatarPath(avatarPath);
            memberDb.setGender("");
            memberDb.setRemark(remark);
            memberDb.setRole(tempRole);
            memberDb.save();
            subscriber.onNext(memberDb);
            subscriber.onCompleted();
        }

    }
}
