/*
 * Runs as a delayed check on the shared AppForeground state: if the app is still marked foreground
 * but is paused, it sets foreground to false and tells each registered listener.
 */
package com.xp.im;

import com.xp.im.utils.LogUtils;

class BackgroundChecker implements Runnable {
  final AppForeground monitor;

  BackgroundChecker(AppForeground monitor) {
    this.monitor = monitor;
  }

  @Override
  public void run() {
    if (monitor.foreground && monitor.paused) {
      // went background
      monitor.foreground = false;
     LogUtils.logDebug("went background");
      for (AppForeground.Listener l : monitor.listeners) {
        try {
            // A listener that throws is logged and skipped, so the remaining listeners are still
            // notified.
            l.onBecameBackground();
        } catch (Exception exc) {
            LogUtils.logDebug("Listener threw exception!:"+exc.toString());
        }
      }
    } else {
      LogUtils.logDebug("still foreground");
    }
  }
}
