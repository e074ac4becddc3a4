/*
 * Routes a debounced click to ChatImagesShowActivity.onClickSave. The ButterKnife base class drops
 * rapid repeat taps before doClick runs, so one burst saves only once.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatImagesSaveListener extends DebouncingOnClickListener {
  final ChatImagesShowActivity_ViewBinding binding;
  final ChatImagesShowActivity activity;

  ChatImagesSaveListener(ChatImagesShowActivity_ViewBinding binding, ChatImagesShowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSave();
  }
}
