/*
 * Forwards a debounced click to AddFriendActivity.onClickQRCode. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, so a
 * double tap triggers the action once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendQRCodeClickListener extends DebouncingOnClickListener {
    final AddFriendActivity_ViewBinding binding;
    final AddFriendActivity activity;

    AddFriendQRCodeClickListener(AddFriendActivity_ViewBinding addFriendActivity_ViewBinding, AddFriendActivity addFriendActivity) {
        this.binding = addFriendActivity_ViewBinding;
        this.activity = addFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickQRCode();
    }
}
