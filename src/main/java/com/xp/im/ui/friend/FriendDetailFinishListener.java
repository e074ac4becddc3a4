/*
 * A plain click listener that closes FriendDetailActivity by calling finish. It does no debouncing
 * of repeat taps.
 */
package com.xp.im.ui.friend;

import android.view.View;

class FriendDetailFinishListener implements View.OnClickListener {
    final FriendDetailActivity activity;

    FriendDetailFinishListener(FriendDetailActivity friendDetailActivity) {
        this.activity = friendDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
