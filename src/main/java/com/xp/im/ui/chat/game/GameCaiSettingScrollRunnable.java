/*
 * Scrolls the activity's mScrollView fully down; the handler runs it after a settings item is
 * added, so the new row comes into view.
 */
package com.xp.im.ui.chat.game;

import android.widget.ScrollView;

class GameCaiSettingScrollRunnable implements Runnable {
    final GameCaiSettingAddItemListener listener;

    GameCaiSettingScrollRunnable(GameCaiSettingAddItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
