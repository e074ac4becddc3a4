/*
 * Shows the long-press menu for a message when the adapter is not in select mode. It picks one of
 * two option lists, depending on whether the message can still be withdrawn, and tells
 * MessageWithdrawOptionClickListener which list it used so that tapped indices map correctly.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.ChatRecordDb;

class MessageWithdrawLongClickListener implements View.OnLongClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;

    MessageWithdrawLongClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean withdrawable = false;
        if (!this.chatAdapter.selectMode) {
            String[] options;
            // Only recent messages with a message id can be withdrawn
            if (this.record.getType() == 0
                    && this.record.getTimeFromSendToNow() < 3
                    && !TextUtils.isEmpty(this.record.getMsgId())) {
                // MessageWithdrawOptionClickListener treats index 1 of this list as withdraw and
                // index 2 as entering select mode.
                options = this.chatAdapter.context.getResources().getStringArray(R.array.chat_adapter_img_on_long_click_item_withdraw);
                withdrawable = true;
            } else {
                options = this.chatAdapter.context.getResources().getStringArray(R.array.chat_adapter_img_on_long_click_item);
            }
            new AlertDialog.Builder(this.chatAdapter.context)
                    .setItems(options, new MessageWithdrawOptionClickListener(this, withdrawable))
                    .create()
                    .show();
            // From here on the flag serves as the return value: true consumes the long press
            // whenever the menu was shown.
            withdrawable = true;
        }
        return withdrawable;
    }
}
