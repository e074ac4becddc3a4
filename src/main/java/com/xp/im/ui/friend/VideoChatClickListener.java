/*
 * Forwards a click to FriendDetailActivity.onClickVideoChat; the DebouncingOnClickListener base
 * from ButterKnife drops clicks arriving before the pending one has been handled.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoChatClickListener extends DebouncingOnClickListener {
  final FriendDetailActivity_ViewBinding binding;
  final FriendDetailActivity activity;

  VideoChatClickListener(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickVideoChat();
  }
}
