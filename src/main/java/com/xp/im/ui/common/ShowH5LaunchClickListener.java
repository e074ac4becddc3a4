/*
 * Opens a ShowH5Activity with AppConstants.URL_RECHARGE_LIST from the held activity's context,
 * ignoring taps that CommonUtils.isFastClick reports as coming too soon.
 */
package com.xp.im.ui.common;

import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.utils.CommonUtils;

class ShowH5LaunchClickListener implements View.OnClickListener {
  final ShowH5Activity activity;

  ShowH5LaunchClickListener(ShowH5Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!CommonUtils.isFastClick()) {
      ShowH5Activity.startWithType(activity.mContext, AppConstants.URL_RECHARGE_LIST);
    }
  }
}
