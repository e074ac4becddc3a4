/*
 * Forwards a click on the ensure control to SelectGroupActivity.onClickEnsure.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectGroupEnsureClickListener extends DebouncingOnClickListener {
    final SelectGroupActivity_ViewBinding binding;
    final SelectGroupActivity activity;

    SelectGroupEnsureClickListener(SelectGroupActivity_ViewBinding binding, SelectGroupActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached through ButterKnife's debouncing base class, which ignores repeat clicks until its
     * posted re-enable task runs.
     */
    @Override
    public void doClick(View view) {
        activity.onClickEnsure();
    }
}
