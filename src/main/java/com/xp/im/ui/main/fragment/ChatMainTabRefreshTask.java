/*
 * Runnable that, when run, calls the chat fragment's updateFriendInfo, so that refresh can be
 * scheduled on any thread that runs Runnables.
 */
package com.xp.im.ui.main.fragment;

/**
 * 刷新好友信息。
 */
class ChatMainTabRefreshTask implements Runnable {
    final ChatMainTabFragment fragment;
    ChatMainTabRefreshTask(ChatMainTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void run() {
        fragment.updateFriendInfo();
    }
}
