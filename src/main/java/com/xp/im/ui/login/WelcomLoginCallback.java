/*
 * On the welcome screen's login response, starts an XXService login with the activity's account
 * and password, then schedules the move to LoginActivity.
 */
package com.xp.im.ui.login;

import com.xp.im.base.BaseResponse;
import com.xp.im.service.XXService;

class WelcomLoginCallback implements rx.functions.Action1 {
  final WelcomActivity activity;

  WelcomLoginCallback(WelcomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    handleLoginResponse((BaseResponse) result);
  }

  public void handleLoginResponse(BaseResponse response) {
    // Reaches the service through the static getService rather than a field on the activity.
    XXService.getService().Login(activity.account, activity.passwd, true);
    // WelcomDelayRunnable runs 4000 ms later on the activity's handler.
    activity.handler.postDelayed(new WelcomDelayRunnable(this), 4000);
  }
}
