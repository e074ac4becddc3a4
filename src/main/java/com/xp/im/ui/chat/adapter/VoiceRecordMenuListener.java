/*
 * Maps a pick in the voice record menu to an adapter action by its index. Index 0 toggles the
 * voice play mode, and the withdrawable flag decides how indices 3 and 4 are read.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;

class VoiceRecordMenuListener implements DialogInterface.OnClickListener {
  final VoiceRecordLongClickListener parent;
  final boolean withdrawable;

  VoiceRecordMenuListener(VoiceRecordLongClickListener parent, boolean withdrawable) {
    this.parent = parent;
    this.withdrawable = withdrawable;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        //切换播放模式
        parent.adapter.switchVoicePlayMode();
        break;
      case 1:
        parent.adapter.showNotImplemented(parent.record);
        break;
      case 2:
        parent.adapter.deleteRecord(parent.record, parent.position);
        break;
      case 3:
        // With withdrawable set, index 3 withdraws and index 4 enters multi-select. Otherwise
        // index 3 enters multi-select and index 4 does nothing, so the string arrays must keep
        // this order.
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
