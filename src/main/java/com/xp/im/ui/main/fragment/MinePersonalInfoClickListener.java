/*
 * Dialog button handler that opens the personal info screen from the fragment's context. It
 * ignores the tap when CommonUtils.isFastClick returns true, and it does not look at which button
 * index was passed.
 */
package com.xp.im.ui.main.fragment;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.PersonalInfoActivity;
import com.xp.im.utils.CommonUtils;

class MinePersonalInfoClickListener implements DialogInterface.OnClickListener {
  final MineMainTabFragment fragment;

  MinePersonalInfoClickListener(MineMainTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (!CommonUtils.isFastClick()) {
      PersonalInfoActivity.start(fragment.mContext);
    }
  }
}
