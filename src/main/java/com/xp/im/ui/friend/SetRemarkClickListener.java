/*
 * Forwards a click to FriendDetailActivity.onClickSetRemark; the DebouncingOnClickListener base
 * from ButterKnife drops clicks arriving before the pending one has been handled.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRemarkClickListener extends DebouncingOnClickListener {
  final FriendDetailActivity_ViewBinding binding;
  final FriendDetailActivity activity;

  SetRemarkClickListener(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickSetRemark();
  }
}
