/*
 * Rx source that prunes the local member table for the current group. Every stored member whose
 * jid is missing from the activity's current memberJids list has its row deleted and its avatar
 * file removed. An exception on one member goes to the subscriber's onError, and the loop
 * continues with the next member.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.xp.im.model.db.GroupMemberDb;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

class RemoveNonMembersAction implements Observable.OnSubscribe {
    final GroupChatInfoActivity activity;

    RemoveNonMembersAction(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        // The raw OnSubscribe receives the subscriber as Object, so it is cast back before use.
        removeNonMembers((Subscriber<? super Throwable>) object);
    }

    public void removeNonMembers(Subscriber<? super Throwable> result) {
        List<GroupMemberDb> datas = DataSupport.where("loginJid = ? and gid = ?",
                activity.getLoginJid(), activity.groupId).find(GroupMemberDb.class);

        // Both lists must be non-empty, so an empty or not-yet-loaded current list never deletes
        // all local rows. Example: local a, b and c with current a and c deletes only b.
        if (datas != null && datas.size() > 0 && activity.memberJids != null && activity.memberJids.size() > 0) {
            List<String> mJids = new ArrayList<>();
            for (GroupMemberDb memberDb : datas) {
                mJids.add(memberDb.getJid());

                try {
                    if (!activity.memberJids.contains(memberDb.getJid())) {// 不在当前成员列表中的本地群成员
                        // The delete is limited to this login, this group and this jid, so the
                        // same user's rows in other groups stay.
                        DataSupport.deleteAll(GroupMemberDb.class, "loginJid = ? and gid = ? and jid = ?",
                                activity.getLoginJid(), activity.groupId, memberDb.getJid());

                        // 删除头像
                        if (!TextUtils.isEmpty(memberDb.getAvatarPath())) {
                            File avatarFile = new File(memberDb.getAvatarPath());
                            // exists() skips a file that is already gone, so delete runs only on a
                            // file that is present.
                            if (avatarFile != null && avatarFile.exists()) {
                                avatarFile.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    result.onError(e);
                }
            }
        }
    }
}
