/*
 * Debounced click handler from AddAlipayActivity's view binding that forwards each click on its
 * view to onClickNext, with rapid repeats suppressed.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final AddAlipayActivity_ViewBinding binding;
    final AddAlipayActivity activity;

    NextClickListener(AddAlipayActivity_ViewBinding binding, AddAlipayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickNext();
    }
}
