/*
 * Task that removes invalid chat items and then refreshes the unread badge on the activity, in
 * that order.
 */
package com.xp.im.ui.main;

class RefreshRunnable implements Runnable {

    final MainActivity activity;

    RefreshRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cleanInvalidChatItems();
        activity.refreshUnreadBadge();
    }
}
