/*
 * Debounced click handler from SelectAvatarActivity's view binding that forwards each click on its
 * view to onClickCancle, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final SelectAvatarActivity_ViewBinding binding;
    final SelectAvatarActivity activity;

    CancelClickListener(SelectAvatarActivity_ViewBinding binding, SelectAvatarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickCancle();
    }
}
