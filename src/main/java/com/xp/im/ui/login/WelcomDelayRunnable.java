/*
 * Posted after the welcome login; opens LoginActivity with the activity's info and finishes the
 * welcome screen.
 */
package com.xp.im.ui.login;

class WelcomDelayRunnable implements Runnable {
  final WelcomLoginCallback host;

  WelcomDelayRunnable(WelcomLoginCallback host) {
    this.host = host;
  }

  @Override
  public void run() {
    // Skips both steps if the welcome screen is already finishing during the delay.
    if (!host.activity.isFinishing()) {
      LoginActivity.start(host.activity, host.activity.info);
      host.activity.finish();
    }
  }
}
