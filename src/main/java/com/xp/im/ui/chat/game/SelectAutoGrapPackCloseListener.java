/*
 * Finishes SelectAutoGrapPackActivity on a tap without calling onClickEnsure, so this path skips
 * the confirm step.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class SelectAutoGrapPackCloseListener implements View.OnClickListener {
  final SelectAutoGrapPackActivity activity;

  SelectAutoGrapPackCloseListener(SelectAutoGrapPackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
