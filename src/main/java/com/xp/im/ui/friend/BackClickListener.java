/*
 * Closes NewFriendActivity from its toolbar navigation icon, ignoring the click when
 * CommonUtils.isFastDoubleClick flags it as a rapid repeat.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.utils.CommonUtils;

class BackClickListener implements View.OnClickListener {
  final NewFriendActivity activity;

  BackClickListener(NewFriendActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if (!CommonUtils.isFastDoubleClick()) {
      activity.finish();
    }
  }
}
