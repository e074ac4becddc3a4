/*
 * Rx callback that shows the room's member total as the top of the red-pack count range. It also
 * stores that total as SendRedCowActivity.maxCount, the cap that RedCountWatcher checks.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.bean.GroupTotalNumBean;
import com.xp.im.utils.LogUtils;

class GroupTotalCallback implements rx.functions.Action1 {
  final SendRedCowActivity activity;

  GroupTotalCallback(SendRedCowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object res) {
    updateRedCountRange((GroupTotalNumBean) res);
  }

  public void updateRedCountRange(GroupTotalNumBean groupTotalNumBean) {
    // If parsing fails, the label is already set but maxCount keeps its earlier value. The error
    // is logged and not rethrown.
    try {
      activity.mTvRedCount.setText("红包个数范围为2-" + groupTotalNumBean.getRoomUserTotle());
      activity.maxCount = Integer.parseInt(groupTotalNumBean.getRoomUserTotle());
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.logError("SendRedCowActivity initView 获取群人数出错：" + e.toString());
    }
  }

}
