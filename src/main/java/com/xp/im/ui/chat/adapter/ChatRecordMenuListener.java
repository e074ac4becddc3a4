/*
 * Maps a pick in the chat record menu to an adapter action by its index. The withdrawable flag
 * tells it which of the two menus was shown.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;

class ChatRecordMenuListener implements DialogInterface.OnClickListener {
  final ChatRecordLongClickListener parent;
  final boolean withdrawable;

  ChatRecordMenuListener(ChatRecordLongClickListener parent, boolean withdrawable) {
    this.parent = parent;
    this.withdrawable = withdrawable;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        //转发
        parent.adapter.forwardRecord(parent.record);
        break;
      case 1:
        parent.adapter.showNotImplemented(parent.record);
        break;
      case 2:
        parent.adapter.deleteRecord(parent.record, parent.position);
        break;
      // With withdrawable set, index 3 withdraws and index 4 enters multi-select. Otherwise index
      // 3 enters multi-select and index 4 does nothing, so the indices must follow the order of
      // the chosen string array.
      case 3:
        if (withdrawable) {
          //撤回
          parent.adapter.withdrawRecord(parent.record);
        } else {
          //多选
          parent.adapter.enterSelectMode(parent.position, parent.record);
        }
        break;
      case 4:
        if (withdrawable) {
          //多选
          parent.adapter.enterSelectMode(parent.position, parent.record);
        }
        break;
      default:
        break;
    }
  }
}
