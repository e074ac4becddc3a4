/*
 * Forwards a debounced tap on the dialog's look-at-everyone text to
 * RedEnveGetDialog.onClickLookEveryone, which opens the packet detail screen and dismisses the
 * dialog.
 */
package com.xp.im.ui.chat.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LookEveryoneClickListener extends DebouncingOnClickListener {
    private final RedEnveGetDialog_ViewBinding binding;
    private final RedEnveGetDialog dialog;

    LookEveryoneClickListener(RedEnveGetDialog_ViewBinding binding, RedEnveGetDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onClickLookEveryone();
    }
}
