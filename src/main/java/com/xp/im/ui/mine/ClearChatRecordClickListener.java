/*
 * Positive button handler of the clear-chat-record confirmation dialog; any tap on it starts
 * SettingActivity.clearChatRecord, whatever button index is passed.
 */
package com.xp.im.ui.mine;

import android.content.DialogInterface;

class ClearChatRecordClickListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  ClearChatRecordClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.clearChatRecord();
  }
}
