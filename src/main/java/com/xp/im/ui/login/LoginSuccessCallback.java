/*
 * After a successful third-party login response, saves the avatar and nickname to shared
 * preferences and signals other screens to refresh.
 */
package com.xp.im.ui.login;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.activity.PersonalInfoActivity;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

class LoginSuccessCallback implements rx.functions.Action1 {
  final LoginActivity activity;

  LoginSuccessCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    handleResponse((BaseResponse) result);
  }

  public void handleResponse(BaseResponse response) {
    // avatarUrl and nickname are the values LoginUmengAuthListener copied from the authorization
    // data; either may be null if that data lacked the key.
    SharedPrefUtils.putString(LitePalApplication.getContext(), "login_avatar_path", activity.avatarUrl);
    SharedPrefUtils.putString(LitePalApplication.getContext(), "login_nick_name", activity.nickname);
    // Static flag on PersonalInfoActivity, set so it can see the avatar changed.
    PersonalInfoActivity.avatarChanged = true;
    // Broadcasts EventCommon with code 135 on the default EventBus to every subscriber of that
    // event type.
    EventBus.getDefault().post(new EventCommon(135));
  }
}
