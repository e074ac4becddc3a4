/*
 * Posts an EventBus event with code 170 for each broadcast it receives, whatever the intent,
 * leaving the reaction to subscribers.
 */
package com.xp.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态的广播监听
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 170：网络状态变化事件
        EventBus.getDefault().post(new EventCommon(170));
    }
}
