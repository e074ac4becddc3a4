/*
 * Listens for AppForeground transitions and turns each one into a log line plus an EventCommon
 * posted on the default EventBus, so subscribers react without holding a reference to the monitor.
 */
package com.xp.im;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

class ForegroundEventBridge implements AppForeground.Listener {
    final IMApplicationLike app;


    ForegroundEventBridge(IMApplicationLike app) {
        this.app = app;
    }
    @Override
    public void onBecameForeground() {
        LogUtils.logDebug("程序返回前台。。。。。。");
        EventBus.getDefault().post(new EventCommon(123));//返回前台
    }

    @Override
    public void onBecameBackground() {
        LogUtils.logDebug("程序移到后台。。。。。。");
        EventBus.getDefault().post(new EventCommon(122));//移到后台
    }

}
