/*
 * Rx callback that copies the room's red-pack amount, total and multiple from a GroupDetailBean
 * into SendRedHuNanActivity, then rebuilds its views with initViews.
 */
package com.xp.im.ui.chat.game;

import android.text.TextUtils;

import com.xp.im.model.bean.GroupDetailBean;

class GroupDetailCallback2 implements rx.functions.Action1 {
  final SendRedHuNanActivity activity;

  GroupDetailCallback2(SendRedHuNanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    updateRedPack((GroupDetailBean) res);
  }

  public void updateRedPack(GroupDetailBean groupDetailBean) {
    // Amount and total must both be non-empty; if either is missing, the activity fields and views
    // stay as they were. The multiple is copied without a check.
    if (TextUtils.isEmpty(groupDetailBean.getRoom().getRedPackAmount())) {
      return;
    }
    if (TextUtils.isEmpty(groupDetailBean.getRoom().getRedPackTotle())) {
      return;
    }
    activity.redPackAmount = groupDetailBean.getRoom().getRedPackAmount();
    activity.redPackTotal = groupDetailBean.getRoom().getRedPackTotle();
    activity.gameMulti = groupDetailBean.getRoom().getMultiple();
    activity.initViews();
  }
}
