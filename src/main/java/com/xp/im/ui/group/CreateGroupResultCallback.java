/*
 * Receives the result of group creation and closes the progress dialog. On success it invites the
 * selected members, opens the group chat and finishes the activity; the gid given at construction
 * is passed to startChat right after the new id.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.xp.im.ui.chat.ChatActivity;

import rx.functions.Action1;

class CreateGroupResultCallback implements Action1<String> {
    final CreateOrInviteGroupActivity activity;
    final String gid;

    CreateGroupResultCallback(CreateOrInviteGroupActivity createOrInviteGroupActivity, String g) {
        this.activity = createOrInviteGroupActivity;
        this.gid = g;
    }

    public void call(String p0) {
        onCreateResult(p0);
    }

    // A failed creation returns the exception text instead of a group id
    public void onCreateResult(String groupId) {
        activity.mProgressDialog.dismiss();
        // A null or empty result does not count as a failure here; it reaches the success branch
        // and is handed to inviteMembers and startChat unchanged.
        if (!TextUtils.isEmpty(groupId) && groupId.contains("Exception")) {
            activity.showToastLong("创建失败: " + groupId);
        } else {
            activity.inviteMembers(groupId);
            ChatActivity.startChat(activity, groupId, gid, "groupchat");
            activity.finish();
        }
    }
}
