/*
 * Handles a long press on a group member's avatar. Outside select mode, it posts an EventCommon on
 * the default EventBus. The event carries "@" plus the sender's group nickname, and the sender jid
 * parsed by CommonUtils.parseJid.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 长按@群成员头像
 */

class AtMentionLongClickListener implements View.OnLongClickListener {
    final ChatRecordDb record;
    final ChatAdapter adapter;

    AtMentionLongClickListener(ChatAdapter adapter, ChatRecordDb record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectMode) {
        } else {
            EventBus.getDefault().post(new EventCommon(1411,
                    "@" + record.getGroupChatNickName(),
                    CommonUtils.parseJid(record.getGroupChatFromJid())));
            return true;
        }
        // In select mode the long press is reported as not consumed.
        return false;
    }
}
