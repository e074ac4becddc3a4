/*
 * Shows an AlertDialog of message actions on a long press outside select mode. It picks one of two
 * string-array menus and passes the dialog's clicks to a MessageMenuClickListener. That listener
 * reads this object's adapter, record and position.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.LogUtils;

/**
 * 消息长按菜单
 */

class MessageLongClickListener implements View.OnLongClickListener {
    final int position;
    final ChatRecordDb record;

    final ChatAdapter adapter;

    MessageLongClickListener(ChatAdapter chatAdapter, ChatRecordDb chatRecordDb, int viewPosition) {
        this.adapter = chatAdapter;
        this.record = chatRecordDb;
        this.position = viewPosition;
    }

    @Override
    public boolean onLongClick(View v) {
        // 多选模式，长按无效
        if (adapter.selectMode) {
            // While selecting, the long press is left unconsumed and no menu opens.
            return false;
        } else {
            boolean showWithdraw = false;
            String[] menus;
            LogUtils.logDebug("item.getType() = " + record.getType()
                    + "   MSG_LOGIN_SEND: " + record.getMSG_LOGIN_SEND()
                    + "\ntime from Send to now: " + record.getTimeFromSendToNow()
                    + "   withdraw time: 3"
                    + "\nmsgId: " + record.getMsgId());
            // 发送时间较近且有msgId的消息显示撤回菜单
            if (0 == record.getType()
                    && record.getTimeFromSendToNow() < 3
                    && !TextUtils.isEmpty(record.getMsgId())) {
                // Withdraw is offered only for type 0 records with a msgId whose
                // getTimeFromSendToNow() is below 3. A value of 2 qualifies; 3 does not.
                showWithdraw = true;
                menus = adapter.context.getResources().getStringArray(R.array.chat_adapter_txt_on_long_click_item_withdraw);
            } else {
                menus = adapter.context.getResources().getStringArray(R.array.chat_adapter_txt_on_long_click_item);
            }

            // showWithdraw is passed on because the two menus differ in item count, which changes
            // what indexes 4 and 5 mean.
            new AlertDialog.Builder(adapter.context)
                    .setItems(menus, new MessageMenuClickListener(this, showWithdraw))
                    .create()
                    .show();
            return true;
        }
    }
}
