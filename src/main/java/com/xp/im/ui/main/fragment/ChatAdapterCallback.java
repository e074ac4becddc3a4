/*
 * Connects the chat tab adapter to the chat fragment: when the adapter reports a top change, the
 * fragment's list is reloaded through refreshList.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.ui.main.adapter.ChatTabAdapter;

class ChatAdapterCallback implements ChatTabAdapter.OnTopChangeListener {
    final ChatMainTabFragment fragment;
    ChatAdapterCallback(ChatMainTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void onTopChanged() {
        fragment.refreshList();
    }
}
