/*
 * Debounced click handler from the privacy settings view binding that opens the auto-clear setting
 * through the activity.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoClearSettingClickListener extends DebouncingOnClickListener {
    AutoClearSettingClickListener(PrivacySettingActivity_ViewBinding binding, PrivacySettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    private final PrivacySettingActivity_ViewBinding binding;
    private final PrivacySettingActivity activity;

    /**
     * Runs only for taps the debouncing base class lets through.
     */
    public void doClick(View view) {
        activity.onClickAutoClearSetting();
    }
}
