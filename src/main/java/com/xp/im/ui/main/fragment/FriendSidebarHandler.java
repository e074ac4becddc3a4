/*
 * Handler that shows the friend tab's letter sidebar on request. Its messages run on the Looper of
 * the thread that created it.
 */
package com.xp.im.ui.main.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FriendSidebarHandler extends Handler {
    final FriendMainTabFragment fragment;
    FriendSidebarHandler(FriendMainTabFragment fragment) { this.fragment = fragment; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what 111 has an effect, and the null check skips a sidebar that is not bound yet.
        if (111 == msg.what && fragment.mSidebar != null) {
            fragment.mSidebar.setVisibility(View.VISIBLE);
        }
    }
}
