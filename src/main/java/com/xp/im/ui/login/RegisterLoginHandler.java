/*
 * Handles message 0 by logging into the activity's bound service with its account and password;
 * messages with other what values are ignored.
 */
package com.xp.im.ui.login;

import android.os.Handler;
import android.os.Message;

class RegisterLoginHandler extends Handler {
  final RegisterActivity activity;

  RegisterLoginHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what == 0) {
      activity.service.Login(activity.account, activity.passwd, true);
    }
  }
}
