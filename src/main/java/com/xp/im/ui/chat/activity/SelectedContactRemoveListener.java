/*
 * Removes the selected contact at a fixed list position from the shared static selection, then
 * refreshes SelectContactActivity's ensure button and selected avatars.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class SelectedContactRemoveListener implements View.OnClickListener {
    final SelectContactActivity.SendAdapter adapter;
    final int position;

    SelectedContactRemoveListener(SelectContactActivity.SendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 删除当前item内容
        SendMsgFriendActivity.selectedJids.remove(SendMsgFriendActivity.selectedFriends.get(position).getJid());
        SendMsgFriendActivity.selectedFriends.remove(position);
        adapter.outer.updateEnsureButton();
        adapter.outer.refreshSelectedAvatars();
    }
}
