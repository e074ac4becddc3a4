/*
 * Handles the member grid's add, tap and remove actions for the group info screen, reading its
 * shared fields for members, group record, role and ids. Adding gathers members who are also local
 * friends and decides whether verification is needed before opening the invite screen. A tap opens
 * friend details or group member details, depending on the local friend table. Removing filters
 * the manage list by the caller's role and opens the delete screen.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.friend.FriendDetailActivity;
import com.xp.im.ui.group.member.GroupMembersAdapter;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

class GroupMemberActionListener implements GroupMembersAdapter.GroupMembersListener {
    final GroupChatInfoActivity activity;

    GroupMemberActionListener(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddMember() {
        // 1.查询并赋值好友Jids
        ArrayList<String> memberJids = new ArrayList<>();
        String loginJid = activity.getLoginJid();
        for (GroupMembersBean member : activity.members) {
            if (!TextUtils.isEmpty(member.getJid())) {
                // One count query runs per member; members with an empty jid are skipped and never
                // counted as friends.
                if (DataSupport.where("loginJid = ? and jid = ?", loginJid, member.getJid()).count(FriendDb.class) > 0) {
                    // Only the part before '@' is kept, so "u1@host" becomes "u1".
                    memberJids.add(member.getJid().split("@")[0]);
                }
            }
        }

        // 2.赋值是否认证
        boolean needVerify = true;
        // groupChat is read without a null check, so this path expects the group record to be
        // loaded already.
        String groupType = activity.groupChat.getGroupType();
        // Default groups (empty type or OPTION_0) never need verification; other types need it
        // unless the caller is the owner ("10") or an admin ("20").
        if (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType)) {
            needVerify = false;
        } else {
            // 群主或管理员不需要认证
            if ("10".equals(activity.memberRole) || "20".equals(activity.memberRole)) {
                needVerify = false;
            }
        }

        // 3.跳转至添加群聊界面
        CreateOrInviteGroupActivity.launchForGroup(activity, activity.groupId,
                activity.groupName, memberJids, activity.myNickName, needVerify);
    }

    @Override
    public void onMemberClick(String memberId) {
        if (DataSupport.where("loginJid = ? and jid = ?", activity.getLoginJid(), memberId).count(FriendDb.class) > 0) {// 好友
            // 跳转至好友详情界面
            FriendDetailActivity.start(activity, memberId);
        } else {// 非好友
            // 跳转至群成员详情界面
            GroupMemberDetailActivity.start(activity, activity.groupId, memberId);
        }
    }

    @Override
    public void onRemoveMember() {
        ArrayList<GroupMemberManageBean> memberDatas = new ArrayList<>();
        if ("10".equals(activity.memberRole)) {// 群主
            for (GroupMemberManageBean member : activity.memberManageList) {
                // The owner may remove anyone except the owner role and members whose pardon value
                // is "1".
                if (!"10".equals(member.getRole()) && !"1".equals(member.getPardon())) {
                    memberDatas.add(member);
                }
            }
        } else if ("20".equals(activity.memberRole)) {// 管理员
            for (GroupMemberManageBean member : activity.memberManageList) {
                // Admins also cannot remove other admins, so both "10" and "20" roles are left
                // out.
                if (!"10".equals(member.getRole()) && !"20".equals(member.getRole())
                        && !"1".equals(member.getPardon())) {
                    memberDatas.add(member);
                }
            }
        } else {
            // Any other role sees a toast with its role value, and the delete screen is not
            // opened.
            activity.showToast("无权限：" + activity.memberRole);
            return;
        }

        // 跳转至删除群成员界面
        DeleteMemberActivity.start(activity, activity.groupId, activity.groupName, memberDatas);
    }
}
