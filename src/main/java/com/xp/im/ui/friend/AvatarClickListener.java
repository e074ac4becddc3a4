/*
 * Forwards a click to FriendDetailActivity.onClickAvatar; the DebouncingOnClickListener base from
 * ButterKnife drops further clicks that arrive before the pending one has been handled.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final FriendDetailActivity_ViewBinding binding;
  final FriendDetailActivity activity;

  AvatarClickListener(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickAvatar();
  }
}
