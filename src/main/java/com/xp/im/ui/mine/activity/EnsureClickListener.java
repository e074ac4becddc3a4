/*
 * Debounced click handler from SetPasswdActivity's view binding that forwards each click on its
 * view to onClickEnsure, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureClickListener extends DebouncingOnClickListener {
    final SetPasswdActivity_ViewBinding binding;
    final SetPasswdActivity activity;

    EnsureClickListener(SetPasswdActivity_ViewBinding binding, SetPasswdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickEnsure();
    }
}
