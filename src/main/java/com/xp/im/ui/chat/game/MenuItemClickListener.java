/*
 * Handles toolbar taps in GameThunderSettingActivity. The group_edit_announ item sends the current
 * amount, multiple, count, out-death and refund values for gid through chatHelper.submitSix.
 */
package com.xp.im.ui.chat.game;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
  final GameThunderSettingActivity activity;

  MenuItemClickListener(GameThunderSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.group_edit_announ: {
        // A fast repeat tap returns false without submitting, so the settings are not sent twice.
        if (CommonUtils.isFastClick()) {
          return false;
        }
        activity.chatHelper.submitSix(activity.gid, activity.amount, activity.multi, activity.count,
          activity.outDeathAccount, activity.unusedText, activity);
        break;
      }
    }
    return true;
  }
}
