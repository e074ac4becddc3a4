/*
 * Back button handler for the privacy settings screen; a click finishes the activity without
 * setting a result.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

class PrivacySettingBackListener implements View.OnClickListener {
    PrivacySettingBackListener(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    private final PrivacySettingActivity activity;

    public void onClick(View view) {
        activity.finish();
    }
}
