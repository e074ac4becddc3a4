/*
 * Receives the outcome of a group join as a message string, where empty means success. It then
 * continues, retries, reports a lost connection or closes the chat. activity.msgOffset counts
 * failed attempts across retries and is reset to zero on success.
 */
package com.xp.im.ui.chat;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class  JoinGroupSubscriber extends Subscriber<String> {
    final ChatActivity activity;

    JoinGroupSubscriber(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("ChatActivity joinedGroup 加入群里出错：" + e);
        // Any exception in the join stream closes the chat screen.
        activity.finish();
    }

    @Override
    public void onNext(String errorMessage) {
        onJoinResult(errorMessage);
    }

    public void onJoinResult(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            LogUtils.logDebug("ChatActivity  加入群聊成功:  " + activity.jid);
            activity.msgOffset = 0;
        } else {

            // One authorization failure is tolerated while chatReady is set, and the flag is
            // cleared here. The next one shows the wrong-password toast and closes the chat.
            if (errorMessage.contains("XMPPError: not-authorized - auth")) {
                if (activity.chatReady) {
                    activity.chatReady = false;
                } else {
                    activity.showToast(R.string.chat_group_in_passwd_error);
                    activity.finish();
                }
            } else if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("NotConnectedException: Client is not, or no longer, connected")) {
                LogUtils.logError("MainActivity 掉线000000000000000000");
                // A dropped connection is posted on the event bus with code 138 and is not counted
                // as a failed attempt.
                EventBus.getDefault().post(new EventCommon(138));
            } else {
                activity.msgOffset++;
                // Counting from zero, attempts one to four retry with the stored group password.
                // The fifth shows a non-cancelable dialog whose button closes the chat.
                if (activity.msgOffset >= 5) {
                    new AlertDialog.Builder(activity.mContext).setMessage("加入群聊失败，请重试！").setCancelable(false).setPositiveButton("确定", new JoinFailureDialogListener(this)).
                            create().show();
                } else {
                    activity.loadGroupPasswd(activity.groupInfo.getPasswd());
                }

                LogUtils.logDebug("ChatActivity  加入群聊出错:  " + errorMessage);
            }
        }
    }
}
