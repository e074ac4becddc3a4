/*
 * Handles a tap on a friend row from SendFriendAdapter. In single mode it posts the item on
 * EventBus with code 145 and closes the activity. Otherwise it toggles the item in
 * SendMsgFriendActivity's static selectedJids and selectedFriends, capped at nine. It then reloads
 * the list, clears the search and refreshes the confirm button and avatar strip.
 */
package com.xp.im.ui.chat.activity;

import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.SendFriendAdapter;

import org.greenrobot.eventbus.EventBus;

class SelectContactFriendListener implements SendFriendAdapter.OnSendFriendClickListener {
  final SelectContactActivity activity;

  SelectContactFriendListener(SelectContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(SendFriendBean item) {
    //单选直接返回数据
    if (activity.isSingle) {
      EventBus.getDefault().post(new EventCommon(145, item));
      activity.finish();
      return;
    }
    //多选
    if (SendMsgFriendActivity.selectedJids.contains(item.getJid())) {
      SendMsgFriendActivity.selectedJids.remove(item.getJid());
      SendFriendBean sendFriend = null;
      // Matches by jid, so a stored bean that is a different object from item is still found and
      // removed.
      for (SendFriendBean sendFriendBean : SendMsgFriendActivity.selectedFriends) {
        if (item.getJid().equals(sendFriendBean.getJid())) {
          sendFriend = sendFriendBean;
          break;
        }
      }
      if (sendFriend != null) {
        SendMsgFriendActivity.selectedFriends.remove(sendFriend);
      }
    } else {
      // With nine already chosen, a tenth pick only shows the limit dialog and nothing is added.
      if (SendMsgFriendActivity.selectedJids.size() >= 9) {
        activity.showMoreTipsDialog();
      } else {
        SendMsgFriendActivity.selectedJids.add(item.getJid());
        SendMsgFriendActivity.selectedFriends.add(item);
      }
    }
    activity.loadFriends();
    // Clears the keyword and the search box after every multi-select change, so the next search
    // starts empty.
    activity.keyword = "";
    activity.mEtSearch.setText("");
    activity.updateEnsureButton();
    activity.refreshSelectedAvatars();
  }
}
