package com.xp.im.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.LogUtils;

/**
 * Home key and recent-apps watcher, registered for ACTION_CLOSE_SYSTEM_DIALOGS while the main
 * screen is shown. Leaving the app this way marks the session inactive, as locking the screen does.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(REASON);
        if (REASON_HOME_KEY.equals(reason) || REASON_RECENT_APPS.equals(reason)) {
            LogUtils.logDebug("HomeWatcherReceiver 离开应用：" + reason);
            MainActivity.sessionActive = false;
        }
    }
}
