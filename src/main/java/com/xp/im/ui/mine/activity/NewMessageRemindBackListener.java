/*
 * Closes NewMessageRemindActivity on click, ignoring a tap that CommonUtils.isFastDoubleClick
 * marks as a quick repeat.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import com.xp.im.utils.CommonUtils;

class NewMessageRemindBackListener implements View.OnClickListener {
  final NewMessageRemindActivity activity;

  NewMessageRemindBackListener(NewMessageRemindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (CommonUtils.isFastDoubleClick()) return;
    activity.finish();
  }
}
