/*
 * Connects LoginActivityNew to the bound XXService, and continues a pending login once the binder
 * arrives.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xp.im.service.XXService;
import com.xp.im.utils.LogUtils;

class LoginNewServiceConnection implements ServiceConnection {
  final LoginActivityNew activity;

  LoginNewServiceConnection(LoginActivityNew activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // Assigned before the serviceStarting check, so xxService is already set when performLogin is
    // called.
    activity.xxService = ((XXService.XXBinder) binder).getService();
    LogUtils.logDebug("LoginActivity onServiceConnected...............");
    // performLogin runs only while serviceStarting is set; otherwise the connection only stores
    // the service.
    if (activity.serviceStarting) {
      activity.performLogin();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Unregisters the connection status callback before dropping the reference; this dereference
    // needs xxService to be non-null.
    activity.xxService.unRegisterConnectionStatusCallback();
    activity.xxService = null;
  }
}
