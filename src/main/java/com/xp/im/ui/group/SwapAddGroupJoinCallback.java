/*
 * Handles the join result. On success it stores the group locally from the activity's groupInfo,
 * opens the group chat and finishes; otherwise it shows the returned text in a toast.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;

import com.xp.im.ui.chat.ChatActivity;

import rx.functions.Action1;

class SwapAddGroupJoinCallback implements Action1<String> {
    final SwapAddGroupActivity activity;

    SwapAddGroupJoinCallback(SwapAddGroupActivity target) {
        this.activity = target;
    }

    public void call(String p0) {
        onJoinResult(p0);
    }

    // An empty result means the join succeeded
    public void onJoinResult(String result) {
        if (TextUtils.isEmpty(result)) {
            activity.addPresenter.addGroupFromJson(activity.groupInfo);
            // The chat is opened with the gid and gname read from groupInfo, so groupInfo must
            // provide both here.
            ChatActivity.startChat(activity, activity.groupInfo.getString("gid"), activity.groupInfo.getString("gname"), "groupchat");
            activity.finish();
        } else {
            activity.showToast("加入群聊出错：" + result);
        }
    }
}
