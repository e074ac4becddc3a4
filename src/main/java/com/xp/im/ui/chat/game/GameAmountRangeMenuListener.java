/*
 * Handles toolbar menu taps in GameAmountRangeActivity, where only the create_group_chat item
 * submits the range through submitRange.
 */
package com.xp.im.ui.chat.game;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;

class GameAmountRangeMenuListener implements Toolbar.OnMenuItemClickListener {
  final GameAmountRangeActivity activity;

  GameAmountRangeMenuListener(GameAmountRangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()){
      case R.id.create_group_chat:
        activity.submitRange();
        break;
    }
    // Returns true for every item, so a tap is marked handled even when no id matched.
    return true;
  }
}
