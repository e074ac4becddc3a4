/*
 * Forwards a click on the send control to SelectLocationActivity.onClickSend.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectLocationSendClickListener extends DebouncingOnClickListener {
    final SelectLocationActivity_ViewBinding binding;
    final SelectLocationActivity activity;

    SelectLocationSendClickListener(SelectLocationActivity_ViewBinding binding, SelectLocationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * ButterKnife's debouncing base class calls doClick, then ignores further clicks until its
     * re-enable task posted to the main thread runs.
     */
    @Override
    public void doClick(View view) {
        activity.onClickSend();
    }
}
