package com.xp.im.ui.mine.activity;

import android.view.View;

/**
 * Toolbar navigation: handled the same as pressing back.
 */
class CheckPhoneBackClickListener implements View.OnClickListener {
    final CheckPhoneActivity activity;

    CheckPhoneBackClickListener(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
