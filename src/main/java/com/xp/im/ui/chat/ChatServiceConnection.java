/*
 * Service connection that stores on the activity the XXService taken from its binder while bound,
 * and clears it on disconnect.
 */
package com.xp.im.ui.chat;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.xp.im.service.XXService;
import com.xp.im.utils.LogUtils;

class ChatServiceConnection implements ServiceConnection {
    final ChatActivity activity;

    ChatServiceConnection(ChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes the service returns an XXService.XXBinder, and any other binder type
        // throws ClassCastException.
        activity.xxService = ((XXService.XXBinder) service).getService();
        LogUtils.logDebug("连接服务 xxService...............");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The callback is unregistered before the field is nulled, because the call needs the
        // reference.
        activity.xxService.unRegisterConnectionStatusCallback();
        activity.xxService = null;
        LogUtils.logDebug("服务断开 xxService...............");
    }
}
