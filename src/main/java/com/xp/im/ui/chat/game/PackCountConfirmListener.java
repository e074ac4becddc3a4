/*
 * Confirms the pack-count dialog in GameThunderSettingActivity by storing the trimmed text as
 * count and refreshing the views.
 */
package com.xp.im.ui.chat.game;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class PackCountConfirmListener implements DialogInterface.OnClickListener {
  final GameThunderSettingActivity activity;
  final EditText editText;

  PackCountConfirmListener(GameThunderSettingActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.count = editText.getText().toString().trim();
    // Empty input is still stored. A toast then shows and the dialog reopens, so refreshViews runs
    // only once a value is given.
    if(TextUtils.isEmpty(activity.count)) {
      activity.showToast("红包个数不能为空");
      activity.showPackCountDialog();
    } else {
      activity.refreshViews();
    }
  }
}
