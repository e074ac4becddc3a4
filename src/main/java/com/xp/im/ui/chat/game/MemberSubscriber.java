/*
 * Rx subscriber that turns each emitted GroupMemberDb into a FriendDb for the logged-in user and
 * appends it to friendList, refreshing the list after every item.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupMemberDb;

class MemberSubscriber extends rx.Subscriber {
  final SelectAutoGrapPackActivity activity;

  MemberSubscriber(SelectAutoGrapPackActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onCompleted() {
  }

  /**
   * Errors are ignored, so a failed stream leaves only the members that arrived before it.
   */
  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Object o) {
    GroupMemberDb groupMemberDb = (GroupMemberDb) o;
    addMember(groupMemberDb);
  }

  public void addMember(GroupMemberDb groupMemberDb) {
    // Only jid, nickname and avatar are copied.
    FriendDb memberDb = new FriendDb();
    memberDb.setLoginJid(activity.loginJid);
    memberDb.setJid(groupMemberDb.getJid());
    memberDb.setNickName(groupMemberDb.getNickName());
    memberDb.setAvatarPath(groupMemberDb.getAvatarPath());
    activity.friendList.add(memberDb);
    activity.refreshList();
  }
}
