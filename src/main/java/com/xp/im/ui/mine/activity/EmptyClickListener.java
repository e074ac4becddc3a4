/*
 * Click listener for TixianActivity whose onClick does nothing, so taps on its view have no
 * effect.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final TixianActivity activity;

    EmptyClickListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
