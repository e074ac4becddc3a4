/*
 * Closes the red-envelope screen by calling finish on it when the bound view is clicked.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SendRedEnvelopeActivity activity;

    FinishClickListener(SendRedEnvelopeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
