/*
 * Forwards a debounced tap on the dialog's open icon to RedEnveGetDialog.onClickOpen, which starts
 * the spin animation and schedules the grab request.
 */
package com.xp.im.ui.chat.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenClickListener extends DebouncingOnClickListener {
    private final RedEnveGetDialog_ViewBinding binding;
    private final RedEnveGetDialog dialog;

    OpenClickListener(RedEnveGetDialog_ViewBinding binding, RedEnveGetDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onClickOpen();
    }
}
