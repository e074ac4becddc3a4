/*
 * Stores the bound XXService on ResetPasswdActivity and registers the activity for connection
 * status callbacks, undoing both when the service disconnects.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xp.im.service.XXService;

class ResetPasswdServiceConnection implements ServiceConnection {
  final ResetPasswdActivity activity;

  ResetPasswdServiceConnection(ResetPasswdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    activity.service = ((XXService.XXBinder) binder).getService();
    // Needs the assignment above, since the call goes through activity.service.
    activity.service.registerConnectionStatusCallback(activity);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Unregisters while the reference is still set, then clears it.
    activity.service.unRegisterConnectionStatusCallback();
    activity.service = null;
  }
}
