/*
 * Runnable that also calls the friend fragment's refreshList when run.
 */
package com.xp.im.ui.main.fragment;

class FriendMainTabReloadTask implements Runnable {
    final FriendMainTabFragment fragment;
    FriendMainTabReloadTask(FriendMainTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.refreshList();
    }
}
