/*
 * Runs the grab step scheduled by RedEnveGetDialog.onClickOpen, reading the dialog's fields
 * directly. With a usable password it asks the presenter to cancel, and with a presenter it
 * delegates the grab. Otherwise it posts a signed JSON request itself and hands the result to
 * RedRainResultCallback.
 */
package com.xp.im.ui.chat.widget;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class RedEnvelopeRobHandler extends Handler {
    final RedEnveGetDialog dialog;

    RedEnvelopeRobHandler(RedEnveGetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 0 is handled; any other what value is ignored.
        if (msg.what == 0) {
            if (!TextUtils.isEmpty(dialog.password) && !AppConstants.OPTION_0.equals(dialog.password)) {
                dialog.callback.cancelRequest(dialog.userId, dialog.passwordToken, dialog.redId, dialog.password);
            } else {
                // With a presenter, the request is delegated and the signed request below is never
                // built.
                if (dialog.callback != null) {
                    dialog.callback.submitQuad(dialog.userId, dialog.token, dialog.nickname, dialog.redId);
                    return;
                }
                String put = AccountHelper.getInstance(dialog.activity).getSecretKey();
                // The same URL is both the request target and the "url" field inside the JSON
                // data.
                String url = AppConstants.WEB_BASE_URL + "red-restful/red/robRed/v1";
                String timestamp = CommonUtils.getTimestamp();
                JSONObject data = new JSONObject();
                data.put("user", dialog.userId);
                data.put("url", url);
                data.put("redId", dialog.redId);
                data.put("groupNo", "0");
                data.put("token", dialog.token);
                data.put("type", "4");


                JSONObject params = new JSONObject();
                params.put("data", data);
                String body = params.toJSONString();

                // Joins the method, URL, timestamp, body length and two hashes; the result is
                // hashed again and sent with the same timestamp. The body must not change after
                // this point, because its length is part of the signature.
                String sign = "POST" + url + timestamp + body.length() + CommonUtils.hash(put) + CommonUtils.hash(timestamp + dialog.token);
                LogUtils.logDebug("robRed request: " + url);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
                ChatApiMethods.getInstanceGroupGame(timestamp, CommonUtils.hash(sign)).grepRedPackGame(requestBody,
                        null, new RedRainResultCallback(this));
            }

        }
    }
}
