/*
 * Main-thread end of the clear-chat-record chain. On the single success value it hides the
 * progress view and shows a toast; on error it hides the progress view and logs the failure.
 */
package com.xp.im.ui.mine;

import com.xp.im.utils.LogUtils;

import rx.Subscriber;

class ClearChatRecordSubscriber extends Subscriber<String> {
  final SettingActivity activity;

  ClearChatRecordSubscriber(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(String s) {
    onChatRecordCleared(s);
  }

  @Override public void onCompleted() {

  }

  /**
   * hideProgress runs first, so the progress view shown by clearChatRecord goes away even when the
   * delete fails.
   */
  @Override public void onError(Throwable e) {
    activity.hideProgress();
    e.printStackTrace();
    LogUtils.logError("SettingActivity clearChatRecord 清除聊天记录出错：" + e);
  }

  public void onChatRecordCleared(String s) {
    activity.hideProgress();
    activity.showToast("清除成功");
  }
}
