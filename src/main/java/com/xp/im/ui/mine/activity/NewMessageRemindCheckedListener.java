/*
 * Ties the notification switch to both the screen and stored preferences: checking shows mLlOther,
 * unchecking hides it with GONE, and the new state is saved under the key
 * new_message_is_show_notification.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.xp.im.utils.SharedPrefUtils;

class NewMessageRemindCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final NewMessageRemindActivity activity;

  NewMessageRemindCheckedListener(NewMessageRemindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.mLlOther.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    // 保存是否显示消息提示
    SharedPrefUtils.putBoolean(activity, "new_message_is_show_notification", isChecked);
  }
}
