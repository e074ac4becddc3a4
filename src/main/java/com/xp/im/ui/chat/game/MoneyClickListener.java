/*
 * Relays a debounced click in SendRedCaiActivity to onClickSelectMoney. The view is not passed, so
 * the handler acts the same whichever bound view fired.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoneyClickListener extends DebouncingOnClickListener {
  final SendRedCaiActivity_ViewBinding binding;
  final SendRedCaiActivity activity;

  MoneyClickListener(
    SendRedCaiActivity_ViewBinding binding,
    SendRedCaiActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSelectMoney();
  }
}
