/*
 * Handles a tap on one group row in SelectGroupActivity, in one of two modes picked by the outer
 * activity's isSingle flag. In single mode it builds a SendFriendBean for the group, posts two
 * events on the default EventBus and closes the activity. Otherwise it toggles the group in the
 * selection shared through SendMsgFriendActivity's static selectedJids and selectedFriends. It
 * adds or removes a JID and its bean together and sets the row's checkbox to match.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

class SelectGroupItemClickListener implements View.OnClickListener {
    final SelectGroupActivity.GroupAdapter adapter;
    final GroupChatsDb groupChat;
    final ViewHolder holder;

    SelectGroupItemClickListener(SelectGroupActivity.GroupAdapter adapter, GroupChatsDb groupChat, ViewHolder holder) {
        this.adapter = adapter;
        this.groupChat = groupChat;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A single pick ends the screen at once with this group; otherwise the tap only toggles
        // the multi-selection.
        if (adapter.outer.isSingle) {
            SendFriendBean chat = new SendFriendBean();
            chat.setJid(groupChat.getJid());
            chat.setName(groupChat.getName());
            chat.setAvatar(groupChat.getIconPath());
            chat.setChatType("groupchat");
            chat.setNameInGroup(groupChat.getMyNickName());

            // 先关闭输入框，后打开输入框
            EventCommon event0 = new EventCommon(146);
            // Order matters: 146 is posted before 145, which carries the chat bean.
            EventBus.getDefault().post(event0);
            EventCommon event = new EventCommon(145, chat);
            EventBus.getDefault().post(event);
            adapter.outer.finish();
        } else {
            // Already selected: drop the JID, uncheck the row, then find the bean by JID with a
            // linear scan, because the list holds beans rather than JIDs.
            if (SendMsgFriendActivity.selectedJids.contains(groupChat.getJid())) {
                SendMsgFriendActivity.selectedJids.remove(groupChat.getJid());
                holder.setChecked(R.id.cb_select_delete, false);
                SendFriendBean tempChat = null;
                for (SendFriendBean chat : SendMsgFriendActivity.selectedFriends) {
                    if (groupChat.getJid().equals(chat.getJid())) {
                        tempChat = chat;
                        break;
                    }
                }
                if (tempChat != null) {
                    SendMsgFriendActivity.selectedFriends.remove(tempChat);
                }
            } else if (SendMsgFriendActivity.selectedJids.size() >= 9) {
                adapter.outer.showMoreTipsDialog();
            } else {
                SendMsgFriendActivity.selectedJids.add(groupChat.getJid());
                holder.setChecked(R.id.cb_select_delete, true);
                // Unlike the single-mode bean, this one gets no nameInGroup.
                SendFriendBean chat = new SendFriendBean();
                chat.setJid(groupChat.getJid());
                chat.setName(groupChat.getName());
                chat.setAvatar(groupChat.getIconPath());
                chat.setChatType("groupchat");
                SendMsgFriendActivity.selectedFriends.add(chat);
            }

            // Runs after every multi-select branch, including the capped one where nothing
            // changed.
            adapter.outer.updateEnsureButton();
        }
    }
}
