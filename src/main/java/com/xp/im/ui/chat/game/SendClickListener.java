/*
 * Relays a debounced click in SendRedCaiActivity to onClickSend; the debounce ignores repeat taps
 * until its posted reset runs, so rapid taps reach the handler once.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickListener extends DebouncingOnClickListener {
  final SendRedCaiActivity_ViewBinding binding;
  final SendRedCaiActivity activity;

  SendClickListener(
    SendRedCaiActivity_ViewBinding binding,
    SendRedCaiActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSend();
  }
}
