/*
 * Rx callback that takes a loaded GroupDetailBean and sets GameThunderSettingActivity's refund
 * value and label from the room's pardonBack field.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.bean.GroupDetailBean;

class GroupDetailCallback implements rx.functions.Action1 {
  final GameThunderSettingActivity activity;

  GroupDetailCallback(GameThunderSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    updateBackMoney((GroupDetailBean) res);
  }

  public void updateBackMoney(GroupDetailBean groupDetailBean) {
    if (groupDetailBean != null) {
      activity.unusedText = groupDetailBean.getRoom().getPardonBack();
      // "1" and "0.5" map to their own labels; any other value, null included, gets the last label
      // while unusedText keeps that raw value.
      if ("1".equals(activity.unusedText)) {
        activity.mTvBackMoney.setText("全部返还");
      } else if ("0.5".equals(activity.unusedText)) {
        activity.mTvBackMoney.setText("返还一半");
      } else {
        activity.mTvBackMoney.setText("不返还");
      }
    }
  }
}
