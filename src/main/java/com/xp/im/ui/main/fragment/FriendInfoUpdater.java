/*
 * Reacts to a new avatar-and-nickname value for one friend row by starting an Rx chain.
 * FriendUpdateOnSubscribe writes the friend and chat item records on the io scheduler, and
 * FriendInfoSubscriber then redraws the row on the Android main thread. The adapter, friend and
 * view holder are kept as fields so that both helpers can reach them through this object.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.adapter.ViewHolder;

import rx.Observable;

//-- 更新用户头像，用户昵称
class FriendInfoUpdater implements rx.functions.Action1<UserPicAndNameBean> {
  final FriendMainTabFragment.FriendListAdapter owner;
  final FriendDb friend;
  final ViewHolder viewHolder;

  FriendInfoUpdater(FriendMainTabFragment.FriendListAdapter owner, FriendDb friend,
      ViewHolder viewHolder) {
    this.owner = owner;
    this.friend = friend;
    this.viewHolder = viewHolder;
  }

  @Override public void call(UserPicAndNameBean userPicAndNameBean) {
    updateFriend(userPicAndNameBean);
  }

  public void updateFriend(UserPicAndNameBean userPicAndNameBean) {
    // subscribeOn runs the database writes on the io pool, and observeOn moves the redraw to the
    // main thread, where Android view changes must happen; each call starts a new, separate
    // subscription.
    Observable.create(new FriendUpdateOnSubscribe(this, userPicAndNameBean)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new FriendInfoSubscriber(this));
  }
}
