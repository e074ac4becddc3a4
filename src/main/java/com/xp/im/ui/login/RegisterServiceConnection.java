/*
 * Stores the bound XXService on RegisterActivity and registers the activity for connection status
 * callbacks; on disconnect it unregisters and clears the reference.
 */
package com.xp.im.ui.login;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xp.im.service.XXService;

class RegisterServiceConnection implements ServiceConnection {
  final RegisterActivity activity;

  RegisterServiceConnection(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    activity.service = ((XXService.XXBinder) binder).getService();
    // Needs the service assigned on the line above, since the call goes through activity.service.
    activity.service.registerConnectionStatusCallback(activity);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Runs before the field is nulled, so the service must still be set.
    activity.service.unRegisterConnectionStatusCallback();
    activity.service = null;
  }
}
