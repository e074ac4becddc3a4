/*
 * Lets a tap toggle a row's selection through the holder's select box while the adapter is in
 * select mode; outside select mode the tap is ignored.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import com.xp.im.model.db.ChatRecordDb;

class SelectableItemClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;
    final ChatAdapter.ViewHolder holder;

    SelectableItemClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos, ChatAdapter.ViewHolder vh) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
        this.holder = vh;
    }

    @Override
    public void onClick(View v) {
        if (this.chatAdapter.selectMode) {
            // The record, position and holder are captured when the row is bound.
            this.chatAdapter.toggleSelection(this.record, this.position, this.holder.selectBox);
        }
    }
}
