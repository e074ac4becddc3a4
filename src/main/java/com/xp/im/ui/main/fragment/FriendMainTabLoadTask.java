/*
 * Runnable that reloads the friend tab's list through refreshList when run.
 */
package com.xp.im.ui.main.fragment;

class FriendMainTabLoadTask implements Runnable {
    final FriendMainTabFragment fragment;
    FriendMainTabLoadTask(FriendMainTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.refreshList();
    }
}
