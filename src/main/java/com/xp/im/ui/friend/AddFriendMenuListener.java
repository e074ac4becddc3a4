/*
 * Handles toolbar menu clicks for NewFriendActivity; only the add_friend item does anything,
 * opening AddFriendActivity from the activity's mContext.
 */
package com.xp.im.ui.friend;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;

class AddFriendMenuListener implements Toolbar.OnMenuItemClickListener {
  final NewFriendActivity activity;

  AddFriendMenuListener(NewFriendActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.add_friend:
        AddFriendActivity.start(activity.mContext);
        break;
      default:
        break;
    }
    // Every item is reported as handled, unknown ids included.
    return true;
  }
}
