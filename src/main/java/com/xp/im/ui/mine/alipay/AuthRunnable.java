/*
 * Runs an Alipay authorization for the given auth string, using the activity as context, and hands
 * the resulting map to the activity's handler for display.
 */
package com.xp.im.ui.mine.alipay;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AuthRunnable implements Runnable {
    final PayDemoActivity activity;
    final String authInfo;

    AuthRunnable(PayDemoActivity activity, String authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        AuthTask authTask = new AuthTask(activity);
        Map<String, String> result = authTask.authV2(authInfo, true);
        Message msg = new Message();
        // PayResultHandler reads what 2 as an authorization result; PayRunnable uses 1 for
        // payments.
        msg.what = 2;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
