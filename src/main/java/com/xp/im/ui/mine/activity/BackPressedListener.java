/*
 * Click handler that makes a tap on its view act as a back press in SelectRegionActivity.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class BackPressedListener implements View.OnClickListener {
    final SelectRegionActivity activity;

    BackPressedListener(SelectRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
