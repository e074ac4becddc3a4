/*
 * Sends the chat records picked in SendMsgFriendActivity, plus any extra text typed in the dialog,
 * to one or more recipients, then closes the dialog and the activity. When activity.multiMode is
 * false the recipients are the static selectedFriends list; when true only the single bean passed
 * in is used. Each record goes through the activity's sendChatRecord or sendImageRecord by type,
 * and a recipient for which isValidGroup returns true stops sending and keeps the dialog open with
 * a warning.
 */
package com.xp.im.ui.chat.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

class SendConfirmListener implements View.OnClickListener {
    final SendMsgFriendActivity activity;
    final SendFriendBean bean;
    final ClearEditText editText;
    final Dialog dialog;

    SendConfirmListener(SendMsgFriendActivity activity, SendFriendBean bean,
                        ClearEditText editText, Dialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks that CommonUtils.isFastDoubleClick reports as too fast are ignored, and a null
        // chatRecords does nothing at all, leaving the dialog open.
        if (!CommonUtils.isFastDoubleClick()) {
            if (null != activity.chatRecords) {
                boolean isOk = true;
                if (!activity.multiMode) {
                    // The label lets the group check leave both loops at once; anything already
                    // sent to earlier recipients stays sent.
                    outer:
                    for (SendFriendBean b : SendMsgFriendActivity.selectedFriends) {
                        String chatType = b.getChatType();
                        String msgFrom = activity.getLoginJid();
                        String msgTo = b.getJid();
                        // The current recipient is written into the global
                        // AppConstants.DEFAULT_EMPTY_VALUE before its messages are sent, so code
                        // reading that field sees the latest target.
                        AppConstants.DEFAULT_EMPTY_VALUE = msgTo;
                        // The extra text is read again for each recipient, so every recipient gets
                        // it once.
                        String otherEditMessage = editText.getText().toString();
                        for (ChatRecordDb db : activity.chatRecords) {
                            if (null != db) {
                                // The check depends only on sender and recipient, so in practice
                                // it stops at the first record for a matching recipient.
                                if (activity.isValidGroup(msgFrom, msgTo)) {
                                    isOk = false;
                                    break outer;
                                }
                                // Types 2 and 7 are forwarded as text and type 3 as an image;
                                // records of any other type are skipped.
                                if (db.getChatType() == 2 || db.getChatType() == 7) {
                                    activity.sendChatRecord(msgFrom, msgTo, chatType, db.getMsg(),
                                            b.getNameInGroup(), "txt", 2, db);
                                } else if (db.getChatType() == 3) {
                                    activity.sendImageRecord(msgFrom, msgTo, chatType, b.getNameInGroup(),
                                            "img", db);
                                }
                            }
                            // The extra text is sent right after the first record and then nulled:
                            // three records and one text to two friends gives record 1, text,
                            // record 2, record 3 for each, eight sends in all. It is also sent
                            // when the record is null, with a null db.
                            if (!TextUtils.isEmpty(otherEditMessage)) {
                                activity.sendChatRecord(msgFrom, msgTo, chatType, otherEditMessage,
                                        b.getNameInGroup(), "txt", 2, db);
                                otherEditMessage = null;
                            }
                        }
                    }
                } else {
                    String chatType = bean.getChatType();
                    String msgFrom = activity.getLoginJid();
                    String msgTo = bean.getJid();
                    AppConstants.DEFAULT_EMPTY_VALUE = msgTo;
                    String otherEditMessage = editText.getText().toString();
                    for (ChatRecordDb db : activity.chatRecords) {
                        if (null != db) {
                            if (activity.isValidGroup(msgFrom, msgTo)) {
                                isOk = false;
                                // In this branch the plain break leaves the only loop, with the
                                // same effect as the labelled break above.
                                break;
                            }
                            if (db.getChatType() == 2 || db.getChatType() == 7) {
                                activity.sendChatRecord(msgFrom, msgTo, chatType, db.getMsg(),
                                        bean.getNameInGroup(), "txt", 2, db);
                            } else if (db.getChatType() == 3) {
                                activity.sendImageRecord(msgFrom, msgTo, chatType, bean.getNameInGroup(),
                                        "img", db);
                            }
                        }
                        if (!TextUtils.isEmpty(otherEditMessage)) {
                            activity.sendChatRecord(msgFrom, msgTo, chatType, otherEditMessage,
                                    bean.getNameInGroup(), "txt", 2, db);
                            otherEditMessage = null;
                        }
                    }
                }
                // On a blocked send the dialog stays open so the user can change recipients.
                if (!isOk) {
                    activity.showToast("不能向游戏群转发消息！");
                } else {
                    dialog.cancel();
                    activity.showToast(R.string.send_friend_have_send);
                    // Event 149 is posted only when more than one record was forwarded; a single
                    // record just finishes.
                    if (null != activity.chatRecords && activity.chatRecords.size() > 1) {
                        EventBus.getDefault().post(new EventCommon(149));
                    }
                    activity.finish();
                }
            }
        }
    }
}
