/*
 * Callback for the Rong IM connection. Success logs the returned id and installs the user-info
 * provider, and errors are only logged. An incorrect token makes the presenter fetch a new token
 * with the login account, nickname and avatar.
 */
package com.xp.im.ui.main;

import com.xp.im.utils.LogUtils;

import io.rong.imlib.RongIMClient;

class RongConnectCallback extends RongIMClient.ConnectCallback {

    final MainActivity activity;

    RongConnectCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        onRongConnected(s);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        LogUtils.logError("融云连接失败：" + errorCode);
    }

    @Override
    public void onTokenIncorrect() {
        LogUtils.logError("融云连接失败 token错误......");
        activity.presenter.getRongToken2(activity.getLoginAccount(),
                activity.getLoginNickName(), activity.getLoginAvatar());
    }

    public void onRongConnected(String s) {
        LogUtils.logError("融云连接成功：" + s);
        // The user info provider is installed only after a successful connect.
        io.rong.imkit.RongIM.setUserInfoProvider(new RongUserInfoProvider(this), true);
    }
}
