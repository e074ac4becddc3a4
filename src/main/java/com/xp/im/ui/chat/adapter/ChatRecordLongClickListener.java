/*
 * Long-press handler for a chat record that chooses a menu and opens it in a dialog routed to
 * ChatRecordMenuListener. Records that are not fully uploaded get no menu, and while the adapter
 * is selecting, the press is left to selection mode.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.ChatRecordDb;

class ChatRecordLongClickListener implements View.OnLongClickListener {
  final ChatAdapter adapter;
  final ChatRecordDb record;
  final int position;

  ChatRecordLongClickListener(ChatAdapter adapter, ChatRecordDb record, int position) {
    this.adapter = adapter;
    this.record = record;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    //判断是否上传完成
    if (!"1".equals(record.getIs_upload_done())) {
      // Returning true consumes the press, so a record whose upload flag is not "1" gets no menu
      // and no other long-click handling.
      return true;
    }
    //多选中
    if (adapter.selectMode) {
      return false;

    }
    boolean withdrawable = false;
    String[] menuItems = null;
    //判断是否可撤回 有msgId才可以撤回
    if (0 == record.getType() && record.getTimeFromSendToNow() < 3 && !TextUtils.isEmpty(record.getMsgId())) {
      menuItems = adapter.context.getResources().getStringArray(R.array.chat_adapter_img_on_long_click_item_withdraw);
      withdrawable = true;
    } else {
      menuItems = adapter.context.getResources().getStringArray(R.array.chat_adapter_img_on_long_click_item);
    }
    //弹出框
    new AlertDialog.Builder(adapter.context).setItems(menuItems, new ChatRecordMenuListener(this, withdrawable)).create().show();
    return true;
  }
}
