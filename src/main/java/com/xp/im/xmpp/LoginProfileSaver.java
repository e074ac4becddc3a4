/*
 * Rx action that stores the signed-in user's avatar path and nickname in shared preferences under
 * login_avatar_path and login_nick_name, then posts event code 135 on the EventBus. call casts the
 * raw item to UserPicAndNameBean, so any other type throws ClassCastException.
 */
package com.xp.im.xmpp;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.functions.Action1;

import org.greenrobot.eventbus.EventBus;

class LoginProfileSaver implements Action1 {
    final XmppManager.RosterLoader listener;

    LoginProfileSaver(XmppManager.RosterLoader listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object model) {
        this.saveLoginProfile((UserPicAndNameBean) model);
    }

    public void saveLoginProfile(UserPicAndNameBean result) {
        LogUtils.logDebug("SmackImpl login 登录用户头像和昵称：" + result.toString());
        SharedPrefUtils.putString(CommonUtils.getAppContext(), "login_avatar_path", result.getPic());
        SharedPrefUtils.putString(CommonUtils.getAppContext(), "login_nick_name", result.getNickName());
        EventBus.getDefault().post(new EventCommon(135));
    }
}
