/*
 * Handles taps on a chat in SendMsgFriendActivity's list. In multiMode a tap opens the send dialog
 * for that one chat. Otherwise the tap toggles the chat in the static selectedJids and
 * selectedFriends pair, capped at nine entries. It then refreshes the selection views, and after a
 * non-empty search it reloads the list and clears the search.
 */
package com.xp.im.ui.chat.activity;

import android.text.TextUtils;

import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.ui.chat.adapter.SendFriendAdapter;

class SendMsgFriendAdapterListener implements SendFriendAdapter.OnSendFriendClickListener {
    final SendMsgFriendActivity activity;

    SendMsgFriendAdapterListener(SendMsgFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SendFriendBean chat) {
        if (activity.multiMode) {
            activity.showSendDialog(chat);
        } else {
            if (SendMsgFriendActivity.selectedJids.contains(chat.getJid())) {
                SendMsgFriendActivity.selectedJids.remove(chat.getJid());
                SendFriendBean tempChat = null;
                // Matching by JID removes the stored bean even when it is a different object from
                // the tapped one.
                for (SendFriendBean fChat : SendMsgFriendActivity.selectedFriends) {
                    if (chat.getJid().equals(fChat.getJid())) {
                        tempChat = fChat;
                        break;
                    }
                }
                if (tempChat != null) {
                    SendMsgFriendActivity.selectedFriends.remove(tempChat);
                }
            } else if (SendMsgFriendActivity.selectedJids.size() >= 9) {
                activity.showMoreTipsDialog();
            } else {
                SendMsgFriendActivity.selectedJids.add(chat.getJid());
                SendMsgFriendActivity.selectedFriends.add(chat);
            }
            activity.refreshSelectionView();
            activity.updateSelectedList();

            // The search keyword and the search box are cleared only after updateList has run.
            if (!TextUtils.isEmpty(activity.searchKeyword)) {
                activity.updateList();
                activity.searchKeyword = "";
                activity.mEtSearch.setText("");
            }
        }
    }
}
