/*
 * Task whose only effect is to set the static MainActivity.isCreated flag back to false.
 */
package com.xp.im.ui.main;

class ResetFlagRunnable implements Runnable {

  final MainActivity activity;

  ResetFlagRunnable(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MainActivity.isCreated = false;
  }
}
