/*
 * Routes a tap on the red-packet dialog's cancel icon to RedEnveGetDialog.onClickCancel.
 * ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.xp.im.ui.chat.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    private final RedEnveGetDialog_ViewBinding binding;
    private final RedEnveGetDialog dialog;

    CancelClickListener(RedEnveGetDialog_ViewBinding binding, RedEnveGetDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onClickCancel();
    }
}
