/*
 * Handles wallet toolbar menu taps: the yue_record item opens YueRecordActivity and returns true,
 * but returns false without opening anything when CommonUtils.isFastDoubleClick reports a repeat
 * tap. Every other item returns true.
 */
package com.xp.im.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class MyWalletMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
  final MyWalletActivity activity;

  MyWalletMenuItemClickListener(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    boolean r;
    switch (item.getItemId()) {
      case R.id.yue_record:
        if (CommonUtils.isFastDoubleClick()) {
          r = false;
          break;
        }
        YueRecordActivity.start(activity.mContext);
        // falls through: the record item is handled like any other item
      default:
        r = true;
        break;
    }
    return r;
  }
}
