/*
 * Watches the message input. An empty box shows the more button and clears the mention state,
 * while any text shows the send button instead. In a group chat, typing "@" at the end opens the
 * member picker.
 */
package com.xp.im.ui.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.xp.im.ui.group.GroupChatInfoActivity;

class InputTextWatcher implements TextWatcher {
    final ChatActivity activity;
    private int previousLength;
    InputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!TextUtils.isEmpty(s.toString())) {
            // Recording the length before the edit is what lets afterTextChanged tell typing apart
            // from deleting.
            previousLength = s.toString().length();
        } else {
            previousLength = 0;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            activity.mIvMore.setVisibility(View.VISIBLE);
            activity.mBtnSendMsg.setVisibility(View.GONE);
            activity.atNickName = "";
            activity.atAccounts = "";
            activity.atNickNames.clear();
        } else {
            activity.mIvMore.setVisibility(View.GONE);
            activity.mBtnSendMsg.setVisibility(View.VISIBLE);
            // The length check limits this to text that grew. For example, "hi" to "hi@" (2 to 3)
            // opens the picker, but deleting "hi@x" back to "hi@" (4 to 3) does not.
            if(s.toString().endsWith("@") && "groupchat".equals(activity.chatType) && s.toString().length() > previousLength){//检测最后一位字符是否为@
                GroupChatInfoActivity.startWithAt(activity,activity.jid, activity.chatName, activity.myNickName, true);
            }
        }
    }
}
