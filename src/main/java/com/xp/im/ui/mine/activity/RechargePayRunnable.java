/*
 * Runs one Alipay payment for the given order string through PayTask.payV2, which returns only
 * when the payment flow ends. The result map then goes to the activity's handler as a message with
 * what = 1.
 */
package com.xp.im.ui.mine.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class RechargePayRunnable implements Runnable {
    RechargePayRunnable(RechargeActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }
    private final RechargeActivity activity;
    private final String orderInfo;

    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // Results reach the screen only through the handler; nothing here touches views.
        activity.handler.sendMessage(msg);
    }
}
