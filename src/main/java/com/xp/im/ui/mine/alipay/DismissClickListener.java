/*
 * Dialog button listener that adds no action of its own, so a click only closes the dialog.
 */
package com.xp.im.ui.mine.alipay;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final PayDemoActivity activity;

    DismissClickListener(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
