/*
 * Dialog button listener that finishes the owning activity when clicked, closing the payment
 * screen.
 */
package com.xp.im.ui.mine.alipay;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final PayDemoActivity activity;

    ExitClickListener(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
