/*
 * Click handler that makes a tap on its view act as a back press in YueActivity.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class YueBackListener implements View.OnClickListener {
    final YueActivity activity;

    YueBackListener(YueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
