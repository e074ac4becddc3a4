/*
 * Rx action for a successful login response that persists the avatar URL and nickname held by the
 * activity, which ThirdLoginAuthListener fills in after authorization, into shared preferences.
 */
package com.xp.im.ui.login;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.activity.PersonalInfoActivity;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

import rx.functions.Action1;

class LoginSuccessAction implements Action1 {
    final LoginActivityNew activity;

    LoginSuccessAction(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object response) {
        onLoginSucceeded((BaseResponse) response);
    }

    public void onLoginSucceeded(BaseResponse response) {
        SharedPrefUtils.putString(LitePalApplication.getContext(), "login_avatar_path", activity.avatarUrl);
        SharedPrefUtils.putString(LitePalApplication.getContext(), "login_nick_name", activity.nickname);
        // Sets the profile screen's static avatarChanged flag, then posts an EventCommon carrying
        // 135 on the default EventBus; the response object itself is never read.
        PersonalInfoActivity.avatarChanged = true;
        EventBus.getDefault().post(new EventCommon(135));
    }
}
