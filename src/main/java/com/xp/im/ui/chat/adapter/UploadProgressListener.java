/*
 * Progress callback for one image upload, keyed by the message's time string. Each update writes
 * the percent into the TextView registered under that key in the static ChatAdapter.progressViews.
 * On finish it hides that view and drops the key. It then marks the matching sent image record in
 * adapter.records as uploaded and saves the flag with LitePal updateAll.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.LogUtils;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * 上传图片回调
 */

class UploadProgressListener implements ProgressListener {
    final String messageTime;
    final ChatAdapter adapter;

    UploadProgressListener(ChatAdapter adapter, String messageTime) {
        this.adapter = adapter;
        this.messageTime = messageTime;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        LogUtils.logDebug("------------->ChatAdapter 上传进度：" + progressInfo.getPercent()
                + "   id: " + progressInfo.getId()
                + "isContainsKey: " + ChatAdapter.progressViews.containsKey(messageTime));
        // With no view registered for the key, only the finish handling below applies.
        if (ChatAdapter.progressViews.containsKey(messageTime)) {
            TextView tv = (TextView) ChatAdapter.progressViews.get(messageTime);
            if (tv != null) {
                LogUtils.logDebug("------------->ChatAdapter tv: " + tv.toString());
                tv.setText(progressInfo.getPercent() + "%");
            }
        }

        if (progressInfo.isFinish()) {
            TextView tv = (TextView) ChatAdapter.progressViews.get(messageTime);
            if (tv != null) {
                tv.setVisibility(View.GONE);
            }
            // 从上传进度视图集合中移除
            ChatAdapter.progressViews.remove(messageTime);
            // 修改上传状态为已上传
            for (ChatRecordDb record : adapter.records) {
                // Records are matched by their time as a string, the same value used as the map
                // key.
                if (messageTime.equals(String.valueOf(record.getTime()))) {
                    // Only a type 0 image record (chatType 3) that is marked sent and still has
                    // upload state "0" changes. The first match updates every row with this login,
                    // target and time, then the loop stops.
                    if (record.getType() == 0
                            && record.getChatType() == 3
                            && "1".equals(record.getIsSend())
                            && "0".equals(record.getIs_upload_done())) {
                        record.setIs_upload_done("1");
                        record.updateAll("loginJid = ? and toJid = ? and time = ?",
                                adapter.loginJid, adapter.targetJid, messageTime);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onError(long id, Exception e) {
        // Errors are only logged, and the key stays in progressViews.
        LogUtils.logDebug("---->ChatActivity 上传进度错误：" + e);
    }
}
