/*
 * Relays a click to BecomeVipGroupActivity.onClickEnsure, with ButterKnife's debouncing dropping a
 * second click that arrives before the next frame.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureClickListener extends DebouncingOnClickListener {
    final BecomeVipGroupActivity_ViewBinding binding;
    final BecomeVipGroupActivity activity;

    EnsureClickListener(BecomeVipGroupActivity_ViewBinding binding, BecomeVipGroupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickEnsure();
    }
}
