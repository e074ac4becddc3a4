/*
 * Handles messages with what = 1 that RechargePayRunnable sends with the payV2 result map as obj.
 * A resultStatus of "9000" shows a success toast and closes the recharge screen. Any other status,
 * null included, shows a failure toast and keeps the screen open. Other what values are ignored.
 */
package com.xp.im.ui.mine.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.xp.im.ui.mine.alipay.PayResult;

import java.util.Map;

// 支付结果
class RechargePayResultHandler extends Handler {
    RechargePayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }
    private final RechargeActivity activity;

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
