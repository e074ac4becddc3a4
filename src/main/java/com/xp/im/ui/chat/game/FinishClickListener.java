/*
 * Closes the given GameAmountRangeActivity by calling its finish method whenever the view it is
 * attached to is clicked.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final GameAmountRangeActivity activity;

    FinishClickListener(GameAmountRangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
