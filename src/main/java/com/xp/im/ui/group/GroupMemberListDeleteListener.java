/*
 * Dialog confirm handler that posts an EventCommon with code 160, the formatted jid and the stored
 * message on the default EventBus, then finishes the member list.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

class GroupMemberListDeleteListener implements DialogInterface.OnClickListener {
    final String jid;
    final GroupMemberListActivity activity;
    final String message;

    GroupMemberListDeleteListener(GroupMemberListActivity target, String j, String m) {
        this.activity = target;
        this.jid = j;
        this.message = m;
    }

    public void onClick(DialogInterface p0, int p1) {
        // The jid passes through formatJid before posting, so subscribers receive that form rather
        // than the raw value given at construction.
        EventBus.getDefault().post(new EventCommon(160, CommonUtils.formatJid(jid), message));
        activity.finish();
    }
}
