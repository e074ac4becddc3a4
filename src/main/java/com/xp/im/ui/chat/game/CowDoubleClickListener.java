/*
 * Relays a debounced click in SendRedCowActivity to onClickDouble; the clicked view is not passed,
 * so the handler cannot tell which bound view fired.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CowDoubleClickListener extends DebouncingOnClickListener {
  final SendRedCowActivity_ViewBinding binding;
  final SendRedCowActivity activity;

  CowDoubleClickListener(
    SendRedCowActivity_ViewBinding binding,
    SendRedCowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickDouble();
  }
}
