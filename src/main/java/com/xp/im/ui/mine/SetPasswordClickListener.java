/*
 * Positive button handler of the set-password prompt. It opens SetPasswdActivity unless
 * isFastClick returns true, and it does not log the user out on this path.
 */
package com.xp.im.ui.mine;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.SetPasswdActivity;
import com.xp.im.utils.CommonUtils;

class SetPasswordClickListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  SetPasswordClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (!CommonUtils.isFastClick()) {
      //开启设置密码页面
      SetPasswdActivity.start(activity.mContext);
    }
  }
}
