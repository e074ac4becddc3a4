/*
 * Forwards a debounced click to AddFriendActivity.onClickSearch. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until its posted reset runs, so a double tap
 * starts one search.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendSearchClickListener extends DebouncingOnClickListener {
    final AddFriendActivity_ViewBinding binding;
    final AddFriendActivity activity;

    AddFriendSearchClickListener(AddFriendActivity_ViewBinding addFriendActivity_ViewBinding, AddFriendActivity addFriendActivity) {
        this.binding = addFriendActivity_ViewBinding;
        this.activity = addFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSearch();
    }
}
