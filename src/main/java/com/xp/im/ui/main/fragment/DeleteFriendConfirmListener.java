/*
 * Positive button of the delete-friend confirmation dialog; it deletes nothing directly and only
 * announces the request on the default EventBus.
 */
package com.xp.im.ui.main.fragment;

import android.content.DialogInterface;

import com.xp.im.model.event.EventRoster;

import org.greenrobot.eventbus.EventBus;

class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {
    final FriendItemLongClickListener longClickListener;
    DeleteFriendConfirmListener(FriendItemLongClickListener longClickListener) { this.longClickListener = longClickListener; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Posts roster event type 2 carrying the friend that was long-pressed, and whichever
        // subscriber handles that type does the removal.
        EventBus.getDefault().post(new EventRoster(2, longClickListener.friend));
    }
}
