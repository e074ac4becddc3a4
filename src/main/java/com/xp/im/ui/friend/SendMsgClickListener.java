/*
 * Forwards a click to FriendDetailActivity.onClickSendMsg; the DebouncingOnClickListener base from
 * ButterKnife drops clicks arriving before the pending one has been handled.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendMsgClickListener extends DebouncingOnClickListener {
  final FriendDetailActivity_ViewBinding binding;
  final FriendDetailActivity activity;

  SendMsgClickListener(FriendDetailActivity_ViewBinding binding, FriendDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickSendMsg();
  }
}
