/*
 * After the password-reset request succeeds, logs into the activity's service with the credentials
 * captured when this callback was built.
 */
package com.xp.im.ui.login;

import com.xp.im.base.BaseResponse;

class ResetPasswdLoginCallback implements rx.functions.Action1 {
  final ResetPasswdActivity activity;

  /**
   * Captured at construction, so later edits to the activity's fields do not change the login.
   */
  final String username;

  final String passwd;

  ResetPasswdLoginCallback(ResetPasswdActivity activity, String username, String passwd) {
    this.activity = activity;
    this.username = username;
    this.passwd = passwd;
  }

  @Override
  public void call(Object result) {
    handleResponse((BaseResponse) result);
  }

  public void handleResponse(BaseResponse response) {
    // Needs activity.service bound by ResetPasswdServiceConnection before the response arrives.
    activity.service.Login(username, passwd, true);
  }
}
