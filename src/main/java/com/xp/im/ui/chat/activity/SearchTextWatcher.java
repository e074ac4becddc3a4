package com.xp.im.ui.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Contact search box of the select-contact and send-to screens. Select-contact searches with the
 * trimmed keyword; send-to searches too, and an empty box shows the recent chats again.
 */
class SearchTextWatcher implements TextWatcher {
    final SelectContactActivity selectContactActivity;
    final SendMsgFriendActivity sendMsgFriendActivity;

    SearchTextWatcher(SelectContactActivity activity) {
        this.selectContactActivity = activity;
        this.sendMsgFriendActivity = null;
    }

    SearchTextWatcher(SendMsgFriendActivity activity) {
        this.selectContactActivity = null;
        this.sendMsgFriendActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (selectContactActivity != null) {
            selectContactActivity.keyword = keyword;
            selectContactActivity.searchContacts();
        } else if (TextUtils.isEmpty(keyword)) {
            sendMsgFriendActivity.loadRecentChats();
        } else {
            sendMsgFriendActivity.searchContacts(keyword);
        }
    }
}
