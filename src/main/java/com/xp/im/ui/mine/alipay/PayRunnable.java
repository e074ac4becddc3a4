/*
 * Runs an Alipay payment for an order string, using the activity as context, logs the raw result
 * map and posts it to the activity's handler.
 */
package com.xp.im.ui.mine.alipay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {
    final PayDemoActivity activity;
    final String orderInfo;

    PayRunnable(PayDemoActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo,true);
        Log.i("msp", result.toString());

        Message msg = new Message();
        // what 1 selects the payment branch in PayResultHandler.
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
