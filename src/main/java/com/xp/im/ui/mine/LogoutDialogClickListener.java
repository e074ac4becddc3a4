/*
 * Handles a choice in the logout item list shown by SettingActivity.showLogoutDialog. Every choice
 * first cancels all of the app's notifications. Item 0 logs out of the account and item 1 clears
 * the account and exits the app; both also log out of the RongIM client.
 */
package com.xp.im.ui.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.xp.im.base.BaseActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import io.rong.imlib.RongIMClient;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
  final SettingActivity activity;

  LogoutDialogClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    NotificationManager nM = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    nM.cancelAll();
    switch (which) {
      case 0://退出登录
        // For a mobile-number account, the presenter first checks the password state and then
        // calls back onLogoutChecked, which decides between logging out and offering a password;
        // any other account logs out at once.
        if (CommonUtils.isMobileNumber(activity.getLoginAccount())) {
          activity.presenter.loadPasswordState();
        } else {
          activity.logout();
        }
        //退出融云
        RongIMClient.getInstance().logout();
        break;
      case 1://退出应用
        // The stored account is cleared before every activity is closed, but the per-account
        // preferences that logout resets are not touched on this path.
        AccountHelper.getInstance(activity.mContext).clear();
        RongIMClient.getInstance().logout();
        BaseActivity.ActivityManager.getInstance().exit();
        break;
      // An index other than 0 or 1 is only logged; by this point the notifications have already
      // been cancelled.
      default:
        LogUtils.logError("SettingActivity 退出出错 索引错误: " + which);
        break;
    }
  }
}
