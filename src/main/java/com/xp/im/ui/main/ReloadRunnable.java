/*
 * Task that, when the presenter exists, calls checkRedRainAndAnimate and refreshes the unread
 * badge; with no presenter it does nothing.
 */
package com.xp.im.ui.main;

class ReloadRunnable implements Runnable {

    final MainActivity activity;

    ReloadRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.presenter != null) {
            activity.presenter.checkRedRainAndAnimate();
            activity.refreshUnreadBadge();
        }
    }
}
