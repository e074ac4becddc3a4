/*
 * Runs when the chain is subscribed, on the scheduler chosen there. It copies a new avatar path
 * and nickname into the parent's friend record, saves that record by id, and then writes the
 * friend's display name and avatar to each chat item row that matches this login and friend jid.
 * It emits that same friend object once and then completes; exceptions are not caught here.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.FriendDb;

import rx.Observable;
import rx.Subscriber;

class FriendUpdateOnSubscribe implements Observable.OnSubscribe<FriendDb> {
  final FriendInfoUpdater parent;
  final UserPicAndNameBean bean;

  FriendUpdateOnSubscribe(FriendInfoUpdater parent, UserPicAndNameBean bean) {
    this.parent = parent;
    this.bean = bean;
  }

  @Override public void call(Subscriber<? super FriendDb> Subscriber) {
    updateFriendInfo(Subscriber);
  }

  public void updateFriendInfo(Subscriber<? super FriendDb> Subscriber) {
    parent.friend.setAvatarPath(bean.getPic());
    parent.friend.setNickName(bean.getNickName());
    parent.friend.update(parent.friend.getId());
    ChatItemDb itemDb = new ChatItemDb();
    // getName is read only after the nickname has been set on the friend record.
    itemDb.setNickName(parent.friend.getName());
    itemDb.setAvatarPath(bean.getPic());
    // updateAll changes only the columns set on itemDb, and only in rows whose loginJid and toJid
    // match; a match count of zero is not an error.
    itemDb.updateAll("loginJid = ? and toJid = ?", parent.friend.getLoginJid(),
        parent.friend.getJid());
    Subscriber.onNext(parent.friend);
    Subscriber.onCompleted();
  }
}
