/*
 * Debounced click handler that forwards each accepted tap to the activity's onClick, without
 * looking at which view was clicked or at the stored binding.
 */
package com.xp.im.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {
    final LoginActivityNew_ViewBinding binding;
    final LoginActivityNew activity;

    ActivityClickListener(LoginActivityNew_ViewBinding binding, LoginActivityNew activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
