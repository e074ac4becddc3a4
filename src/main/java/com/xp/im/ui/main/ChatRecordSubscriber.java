/*
 * Receives the result of a chat-history clearing job, posts three EventBus events and records the
 * clear time; errors are only printed and logged.
 */
package com.xp.im.ui.main;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;

class ChatRecordSubscriber extends Subscriber {

  final MainActivity activity;

  ChatRecordSubscriber(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    LogUtils.logError("聊天记录自焚出错：" + e);
  }

  @Override
  public void onNext(Object o) {
    // The emitted item must be a String, or this cast throws ClassCastException.
    String result = (String) o;
    postChatEvents(result);
  }

  public void postChatEvents(String result) {
    // Posts codes 120, 132 and 112 in that order, then stores the current time in milliseconds as
    // the last clear time.
    EventBus.getDefault().post(new EventCommon(120));
    EventBus.getDefault().post(new EventCommon(132));
    EventBus.getDefault().post(new EventCommon(112));
    AccountHelper.getInstance(activity.mContext).saveClearTime(System.currentTimeMillis());
  }
}
