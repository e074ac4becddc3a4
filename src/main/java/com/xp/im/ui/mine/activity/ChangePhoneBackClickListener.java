package com.xp.im.ui.mine.activity;

import android.view.View;

/**
 * Toolbar navigation: handled the same as pressing back.
 */
class ChangePhoneBackClickListener implements View.OnClickListener {
    final ChangePhoneActivity activity;

    ChangePhoneBackClickListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
