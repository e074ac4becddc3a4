/*
 * Relays a click to the activity's onClickSingleOrMOre handler, with ButterKnife's debouncing
 * dropping a second click arriving before the next frame.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleOrMoreClickListener extends DebouncingOnClickListener {
    final SendMsgFriendActivity_ViewBinding binding;
    final SendMsgFriendActivity activity;

    SingleOrMoreClickListener(SendMsgFriendActivity_ViewBinding binding, SendMsgFriendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSingleOrMOre();
    }
}
