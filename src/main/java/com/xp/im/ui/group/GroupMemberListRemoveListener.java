/*
 * Dialog confirm handler that posts an EventCommon with code 178, the jid and the nickname on the
 * default EventBus, then finishes the member list. Unlike the delete handler, it posts the jid
 * without formatting it.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

class GroupMemberListRemoveListener implements DialogInterface.OnClickListener {
    final String jid;
    final GroupMemberListActivity activity;
    final String nickname;

    GroupMemberListRemoveListener(GroupMemberListActivity target, String j, String n) {
        this.activity = target;
        this.jid = j;
        this.nickname = n;
    }

    public void onClick(DialogInterface p0, int p1) {
        EventBus.getDefault().post(new EventCommon(178, jid, nickname));
        activity.finish();
    }
}
