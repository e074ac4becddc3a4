/*
 * Handles a pick in the item menu. Index 0 deletes the parent's record at its position through the
 * adapter, and every other index does nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;

class ChatRecordItemMenuListener implements DialogInterface.OnClickListener {
  final ChatRecordItemLongClickListener parent;

  ChatRecordItemMenuListener(ChatRecordItemLongClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        //删除
        parent.adapter.deleteRecord(parent.record, parent.position);
        break;
      default:
        break;
    }
  }
}
