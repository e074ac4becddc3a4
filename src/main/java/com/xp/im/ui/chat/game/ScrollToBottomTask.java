/*
 * Scrolls the activity's ScrollView to its bottom. It is posted after a row is added, so it runs
 * after the adapter update.
 */
package com.xp.im.ui.chat.game;

import android.widget.ScrollView;

class ScrollToBottomTask implements Runnable {
    final ThunderItemListener owner;

    ScrollToBottomTask(ThunderItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
