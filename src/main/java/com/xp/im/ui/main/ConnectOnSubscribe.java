/*
 * Wraps the activity's history auto-clear for one account in an RxJava source that runs it, then
 * emits "success" and completes.
 */
package com.xp.im.ui.main;

import rx.Observable;
import rx.Subscriber;

class ConnectOnSubscribe implements Observable.OnSubscribe {

  final MainActivity activity;
  final String account;

  ConnectOnSubscribe(final MainActivity activity, final String account) {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void call(Object objectCs) {
    Subscriber<? super String> observable = (Subscriber<? super String>) objectCs;
    runAndComplete(observable);
  }

  public void runAndComplete(Subscriber<? super String> observable) {
    // Runs on whatever thread subscribes; if it throws, neither onNext nor onCompleted is reached.
    activity.autoClearHistory(account);
    observable.onNext("success");
    observable.onCompleted();
  }
}
