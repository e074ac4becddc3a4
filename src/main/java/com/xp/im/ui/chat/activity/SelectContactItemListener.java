/*
 * Click listener for one row of SelectContactActivity's friend list, built per bind with that
 * row's FriendDb and ViewHolder. In single mode it wraps the friend in a SendFriendBean, posts it
 * on EventBus with code 145 and finishes the activity. In multi mode it toggles the jid in
 * SendMsgFriendActivity's static selection, updates the row checkbox, then refreshes the avatar
 * strip and the confirm button.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

class SelectContactItemListener implements View.OnClickListener {
  final SelectContactActivity.FriendAdapter adapter;
  final FriendDb friend;
  final ViewHolder holder;

  SelectContactItemListener(SelectContactActivity.FriendAdapter adapter, FriendDb friend, ViewHolder holder) {
    this.adapter = adapter;
    this.friend = friend;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    //判断是否为单选
    if (adapter.activity.isSingle) {
      //返回朋友
      SendFriendBean sendFriendBean = new SendFriendBean();
      sendFriendBean.setJid(friend.getJid());
      sendFriendBean.setName(friend.getNickName());
      sendFriendBean.setAvatar(friend.getAvatarPath());
      sendFriendBean.setChatType("chat");
      sendFriendBean.setNameInGroup("");
      //使用事件总线回传数据
      EventBus.getDefault().post(new EventCommon(145, sendFriendBean));
      adapter.activity.finish();
      return;
    }
    // selectedJids and selectedFriends are kept in step: each jid added or removed here is matched
    // by adding or removing the bean with that jid.
    if (SendMsgFriendActivity.selectedJids.contains(friend.getJid())) {
      SendMsgFriendActivity.selectedJids.remove(friend.getJid());
      holder.setChecked2(R.id.cb_select_delete, false);
      SendFriendBean sendFriend = null;
      for (SendFriendBean sendFriendBean : SendMsgFriendActivity.selectedFriends) {
        if (friend.getJid().equals(sendFriendBean.getJid())) {
          sendFriend = sendFriendBean;
          break;
        }
      }
      if (sendFriend != null) {
        SendMsgFriendActivity.selectedFriends.remove(sendFriend);
      }
    } else {
      // The limit is nine. When selectedJids.size() is already 9, the tap only shows the tip
      // dialog and the checkbox stays unchecked.
      if (SendMsgFriendActivity.selectedJids.size() >= 9) {
        adapter.activity.showMoreTipsDialog();
      } else {
        SendMsgFriendActivity.selectedJids.add(friend.getJid());
        holder.setChecked2(R.id.cb_select_delete, true);
        // The stored bean is built from the FriendDb fields, with chat type "chat" as in single
        // mode, so the avatar strip loads it as a single avatar.
        SendFriendBean sendFriendBean = new SendFriendBean();
        sendFriendBean.setJid(friend.getJid());
        sendFriendBean.setName(friend.getName());
        sendFriendBean.setAvatar(friend.getAvatarPath());
        sendFriendBean.setChatType("chat");
        SendMsgFriendActivity.selectedFriends.add(sendFriendBean);
      }
    }
    adapter.activity.refreshSelectedAvatars();
    adapter.activity.updateEnsureButton();
  }
}
