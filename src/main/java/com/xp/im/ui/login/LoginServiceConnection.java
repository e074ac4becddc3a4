/*
 * Stores the bound XXService on LoginActivity when the binder arrives and releases it on
 * disconnect; unlike the new login screen's connection, it starts no login.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xp.im.service.XXService;
import com.xp.im.utils.LogUtils;

class LoginServiceConnection implements ServiceConnection {
  final LoginActivity activity;

  LoginServiceConnection(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    activity.xxService = ((XXService.XXBinder) binder).getService();
    // Logs the connection at error level, where the new login screen's connection uses debug
    // level.
    LogUtils.logError(
        "LoginActivity onServiceConnected...............");
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // The status callback is unregistered before the field is cleared, so xxService must still be
    // set here.
    activity.xxService.unRegisterConnectionStatusCallback();
    activity.xxService = null;
  }
}
