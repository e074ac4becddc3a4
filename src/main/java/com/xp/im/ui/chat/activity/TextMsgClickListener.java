/*
 * On click, opens SendFriendShowContentActivity to show the text of one chat record.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import com.xp.im.model.db.ChatRecordDb;

import java.util.ArrayList;

class TextMsgClickListener implements View.OnClickListener {
    final SendMsgFriendActivity activity;
    final ChatRecordDb db;

    TextMsgClickListener(SendMsgFriendActivity activity, ChatRecordDb db) {
        this.activity = activity;
        this.db = db;
    }

    @Override
    public void onClick(View v) {
        // The activity takes a list, so the record's message is wrapped as its only entry.
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(db.getMsg());
        SendFriendShowContentActivity.start(activity.mContext, urlList);
    }
}
