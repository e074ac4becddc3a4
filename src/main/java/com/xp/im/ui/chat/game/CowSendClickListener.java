/*
 * Relays a debounced click in SendRedCowActivity to onClickSend; ButterKnife's
 * DebouncingOnClickListener ignores repeat taps until its posted reset runs, so rapid taps reach
 * the handler once.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CowSendClickListener extends DebouncingOnClickListener {
  final SendRedCowActivity_ViewBinding binding;
  final SendRedCowActivity activity;

  CowSendClickListener(
    SendRedCowActivity_ViewBinding binding,
    SendRedCowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSend();
  }
}
