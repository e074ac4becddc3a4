/*
 * A plain click listener that closes FriendChatInfoActivity by calling finish. Unlike the
 * ButterKnife listeners here, it does no debouncing.
 */
package com.xp.im.ui.friend;

import android.view.View;

class FriendChatInfoFinishListener implements View.OnClickListener {
    final FriendChatInfoActivity activity;

    FriendChatInfoFinishListener(FriendChatInfoActivity friendChatInfoActivity) {
        this.activity = friendChatInfoActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
