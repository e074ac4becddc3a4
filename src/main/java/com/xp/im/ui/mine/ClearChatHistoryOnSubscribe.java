/*
 * Deletes the stored chat history for every friend and every group chat owned by the current login
 * jid, then emits the single string "success" and completes. It runs when the Observable built in
 * SettingActivity.clearChatRecord is subscribed, which happens on the io scheduler. Any exception
 * is passed to onError, so ClearChatRecordSubscriber can still hide the progress view.
 */
package com.xp.im.ui.mine;

import com.xp.im.model.ModelImpl;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupChatsDb;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

import org.litepal.crud.DataSupport;

//-- 清除聊天记录
class ClearChatHistoryOnSubscribe implements Observable.OnSubscribe<String> {
  final SettingActivity activity;

  ClearChatHistoryOnSubscribe(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Subscriber<? super String> Subscriber) {
    clearChatHistory(Subscriber);
  }

  public void clearChatHistory(Subscriber<? super String> Subscriber) {
    try {
      String loginJid = activity.getLoginJid();
      // Both lists are filtered by the same loginJid, so chats that belong to other accounts on
      // the device are left untouched.
      List<FriendDb> friendDbs = DataSupport.where("loginJid = ?", loginJid).find(FriendDb.class);
      List<GroupChatsDb> groupDbs =
          DataSupport.where("loginJid = ?", loginJid).find(GroupChatsDb.class);
      // Friends are cleared before groups; if one delete throws, the remaining deletes are skipped
      // and the ones already done stay done.
      for (FriendDb friendDb : friendDbs) {
        ModelImpl.getInstance(activity.mContext).deleteChatHistory(friendDb.getJid());
      }
      for (GroupChatsDb groupChatsDb : groupDbs) {
        ModelImpl.getInstance(activity.mContext).deleteChatHistory(groupChatsDb.getJid());
      }
      Subscriber.onNext("success");
      Subscriber.onCompleted();
    } catch (Exception e) {
      Subscriber.onError(e);
    }
  }
}
