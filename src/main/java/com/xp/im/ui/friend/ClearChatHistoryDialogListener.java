/*
 * Confirms clearing of the local chat history with one friend. It first deletes each file
 * referenced by the friend's ChatRecordDb rows, then deletes those rows. After that it blanks the
 * last message on the matching ChatItemDb, posts EventCommon events 120 and 124 on the default
 * EventBus, and shows a toast.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

class ClearChatHistoryDialogListener implements DialogInterface.OnClickListener {
    final FriendChatInfoActivity activity;

    ClearChatHistoryDialogListener(FriendChatInfoActivity friendChatInfoActivity) {
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The records are loaded before they are deleted, because their file paths can only be
        // reached through them.
        List<ChatRecordDb> find = DataSupport.where("loginJid = ? and toJid = ?", activity.getLoginJid(),
                activity.friendJid).find(ChatRecordDb.class);
        if (find != null && find.size() > 0) {
            for (ChatRecordDb chatRecordDb : find) {
                String filePath = chatRecordDb.getFilePath();
                // Records with no file path are skipped. If deleting a file throws, the error is
                // logged and the loop moves on to the next record.
                if (!TextUtils.isEmpty(filePath)) {
                    try {
                        File file = new File(filePath);
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        LogUtils.logError("删除文件出错：" + e);
                    }
                }
            }
        }
        // Rows are removed by the same login and friend JID filter that was used for the lookup
        // above.
        DataSupport.deleteAll(ChatRecordDb.class, "loginJid = ? and toJid = ?", this.activity.getLoginJid(), this.activity.friendJid);
        ChatItemDb chatItemDb = new ChatItemDb();
        // Only lastMsg is set on this new object, and updateAll writes it to every chat item that
        // matches the pair.
        chatItemDb.setLastMsg("  ");
        chatItemDb.updateAll("loginJid = ? and toJid = ?", activity.getLoginJid(), activity.friendJid);
        EventBus.getDefault().post(new EventCommon(120));
        EventBus.getDefault().post(new EventCommon(124));
        activity.showToast(R.string.group_detail_clear_chat_history_toast);
    }
}
