/*
 * Click listener that finishes the chat activity, whichever view was clicked.
 */
package com.xp.im.ui.chat;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final ChatActivity activity;

    CloseActivityListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
