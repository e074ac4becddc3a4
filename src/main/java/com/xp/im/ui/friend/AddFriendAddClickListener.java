/*
 * Forwards a click on its bound view to AddFriendActivity.onClickAdd, after ButterKnife's
 * DebouncingOnClickListener has dropped repeat clicks that arrive before its reset runs.
 */
package com.xp.im.ui.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendAddClickListener extends DebouncingOnClickListener {
    final AddFriendActivity_ViewBinding binding;
    final AddFriendActivity activity;

    AddFriendAddClickListener(AddFriendActivity_ViewBinding addFriendActivity_ViewBinding, AddFriendActivity addFriendActivity) {
        this.binding = addFriendActivity_ViewBinding;
        this.activity = addFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickAdd();
    }
}
