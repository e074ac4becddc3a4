/*
 * Receives the saved friend record on the main thread and redraws one friend row, setting the name
 * text and loading the avatar image into the parent updater's view holder. It reads the name and
 * avatar path from the parent's friend object rather than from the emitted value; these are the
 * same object, because FriendUpdateOnSubscribe emits parent.friend.
 */
package com.xp.im.ui.main.fragment;

import android.widget.ImageView;

import com.xp.im.R;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.GlideImageLoader;

import rx.Subscriber;

class FriendInfoSubscriber extends Subscriber<FriendDb> {
  final FriendInfoUpdater parent;

  FriendInfoSubscriber(FriendInfoUpdater parent) {
    this.parent = parent;
  }

  @Override public void onNext(FriendDb friendDb) {
    refreshView(friendDb);
  }

  @Override public void onCompleted() {

  }

  /**
   * Errors from the background update are only printed, so the row keeps whatever name and avatar
   * it already showed.
   */
  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  public void refreshView(FriendDb friendDb) {
    parent.viewHolder.setText2(R.id.tv_name, parent.friend.getName());

    GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(parent.owner.fragment), parent.friend.getAvatarPath(),
        (ImageView) parent.viewHolder.getView(R.id.iv_avatar));
  }
}
