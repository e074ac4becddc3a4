/*
 * Long-press handler for a chat record that shows the given items as a dialog menu. Picks go to
 * ChatRecordItemMenuListener, which reads this listener's adapter, record and position.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;

class ChatRecordItemLongClickListener implements View.OnLongClickListener {
  final ChatAdapter adapter;
  final String[] items;
  final ChatRecordDb record;
  final int position;

  ChatRecordItemLongClickListener(ChatAdapter adapter, String[] items, ChatRecordDb record, int position) {
    this.adapter = adapter;
    this.items = items;
    this.record = record;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    //多选
    if (adapter.selectMode) {
      // Returning false while selecting leaves the long press unconsumed, so no menu opens.
      return false;
    }
    new AlertDialog.Builder(adapter.context).setItems(items, new ChatRecordItemMenuListener(this)).create().show();
    return true;
  }
}
