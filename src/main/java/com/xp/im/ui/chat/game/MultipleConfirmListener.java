/*
 * Confirms the multiple dialog in GameThunderSettingActivity by storing the trimmed text as multi
 * and refreshing the views.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class MultipleConfirmListener implements DialogInterface.OnClickListener {
  final GameThunderSettingActivity activity;
  final EditText editText;

  MultipleConfirmListener(GameThunderSettingActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.multi = editText.getText().toString().trim();
    // An empty value is still written to multi. A toast then shows and the dialog reopens, so
    // refreshViews runs only once a value is entered.
    if(TextUtils.isEmpty(activity.multi)) {
      activity.showToast("游戏倍数不能为空");
      activity.showMultipleDialog();
    } else {
      activity.refreshViews();
    }
  }
}
