/*
 * Mirrors screen on and off broadcasts into the static MainActivity.sessionActive flag, which
 * other code can read.
 */
package com.xp.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.LogUtils;

/**
 * 屏幕点亮和锁屏广播监听
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    private final String SCREEN_ON = "android.intent.action.SCREEN_ON";
    private final String SCREEN_OFF = "android.intent.action.SCREEN_OFF"; 

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SCREEN_ON.equals(intent.getAction())) { // 开屏
            LogUtils.logDebug("屏幕点亮。。。。。。。。。。。。");
            MainActivity.sessionActive = true;
        } else if (SCREEN_OFF.equals(intent.getAction())) { // 锁屏
            LogUtils.logDebug("屏幕关闭。。。。。。。。。。。。");
            MainActivity.sessionActive = false;
        }else{
            LogUtils.logError("ScreenStatusReceiver action 错误："+intent.getAction());
        }
    }
}
