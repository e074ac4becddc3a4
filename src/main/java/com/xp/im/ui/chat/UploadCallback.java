/*
 * Retrofit callback for a chat file upload. On success it stores the remote URL and the local path
 * on the pending record and saves it. It then sends the URL to the peer or the group, using the
 * upload type as the message type. On failure it only shows a toast.
 */
package com.xp.im.ui.chat;

import android.text.TextUtils;

import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadCallback implements Callback<ResposeBody> {
    final ChatActivity activity;
    final String type;
    final String extra;
    final ChatRecordDb record;
    final String localPath;

    UploadCallback(ChatActivity activity, String type, String extra, ChatRecordDb record, String localPath) {
        this.activity = activity;
        this.type = type;
        this.extra = extra;
        this.record = record;
        this.localPath = localPath;
    }


    @Override
    public void onResponse(Call<ResposeBody> call, Response<ResposeBody> response) {

        ResposeBody resposeBody = response.body();
        LogUtils.logError("上传结果: " + resposeBody + "  " + response.message() + "   " + response.code() + "   " + response.errorBody());


        // For voice uploads the extra value is appended to the type, e.g. "voc" with "3" gives
        // "voc3". Other types are sent unchanged.
        String info = type;
        if ("voc".equals(type) && !TextUtils.isEmpty(extra)) {
            info += extra;
        }

        // Success needs both HTTP 200 and a body code of "0". Anything else just toasts the code
        // and message, and the record is not saved.
        if (200 == response.code() && "0".equals(response.body().getCode())) {
            record.setFilePath(resposeBody.getUrl());
            record.setAudioLocalPath(localPath);
            record.save();
            if ("img".equals(type)) {
                activity.onMessageReceive(record);
            }

            // A one-to-one chat sends a notification and a group chat sends a group message under
            // myNickName. Any other chat type is only logged, after the record has already been
            // saved.
            if ("chat".equals(activity.chatType)) {
                activity.xxService.getSmackable().sendNotification(activity.jid, resposeBody.getUrl(), info, record.getMsgId());
            } else if ("groupchat".equals(activity.chatType)) {
                activity.xxService.getSmackable().sendGroupMessage(activity.jid, resposeBody.getUrl(), activity.myNickName, info, record.getMsgId());
            } else {
                LogUtils.logError("发送消息类型错误： " + activity.chatType);
            }
        } else {
            activity.showToast("上传失败：" + response.code() + "   " + response.message());
        }

    }

    @Override
    public void onFailure(Call<ResposeBody> call, Throwable t) {
        LogUtils.logError("上传语音失败：" + t);
        activity.showToast("上传语音失败：" + t);
    }
}
