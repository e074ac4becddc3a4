package com.xp.im.ui.main;

import e.bm;
import e.cs;

class ConnectOnSubscribe implements bm.a_2 {

  final MainActivity activity;
  final String account;

  ConnectOnSubscribe(final MainActivity activity, final String account) {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void call(Object objectCs) {
    cs<? super String> observable = (cs<? super String>) objectCs;
    runAndComplete(observable);
  }

  /**
   * Runs autoClearHistory on subscribe, then emits the fixed "success". A throw from it skips both
   * onNext and onCompleted.
   */
  public void runAndComplete(cs<? super String> observable) {
    activity.autoClearHistory(account);
    observable.onNext("success");
    observable.onCompleted();
  }
}
