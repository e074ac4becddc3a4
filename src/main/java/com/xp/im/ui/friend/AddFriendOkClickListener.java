/*
 * Forwards a debounced click to AddFriendActivity.onClickOk. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until its posted reset runs, so a double tap
 * triggers the action once.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendOkClickListener extends DebouncingOnClickListener {
    final AddFriendActivity_ViewBinding binding;
    final AddFriendActivity activity;

    AddFriendOkClickListener(AddFriendActivity_ViewBinding addFriendActivity_ViewBinding, AddFriendActivity addFriendActivity) {
        this.binding = addFriendActivity_ViewBinding;
        this.activity = addFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickOk();
    }
}
