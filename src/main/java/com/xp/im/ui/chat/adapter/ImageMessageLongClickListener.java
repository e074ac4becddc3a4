/*
 * Offers actions for an image message on a long press. When the adapter is not in select mode, it
 * shows a dialog with the given option labels, and ImageMessageOptionClickListener handles each
 * tap with this record and row position.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;

class ImageMessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter chatAdapter;
    final String[] options;
    final ChatRecordDb record;
    final int position;

    ImageMessageLongClickListener(ChatAdapter adapter, String[] opts, ChatRecordDb rec, int pos) {
        this.chatAdapter = adapter;
        this.options = opts;
        this.record = rec;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean z = false;
        // The press is consumed (true) only when the dialog is shown; in select mode false is
        // returned.
        if (!this.chatAdapter.selectMode) {
            new AlertDialog.Builder(this.chatAdapter.context).setItems(this.options, new ImageMessageOptionClickListener(this)).create().show();
            z = true;
        }
        return z;
    }
}
