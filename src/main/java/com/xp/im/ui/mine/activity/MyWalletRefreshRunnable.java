/*
 * Reloads the wallet balance when run, skipping the reload once the activity is finishing.
 */
package com.xp.im.ui.mine.activity;

class MyWalletRefreshRunnable implements Runnable {
  final MyWalletActivity activity;

  MyWalletRefreshRunnable(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // 刷新余额
    if (!activity.isFinishing()) {
      activity.loadBalance();
    }
  }
}
