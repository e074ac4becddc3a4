/*
 * Click handler that makes a tap on its view act as a back press in TransferActivity.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class TransferBackListener implements View.OnClickListener {
    final TransferActivity activity;

    TransferBackListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
