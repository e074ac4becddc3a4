/*
 * Umeng share callback that shows a progress indicator when sharing starts. On result, error or
 * cancel it shows a toast and hides the indicator again.
 */
package com.xp.im.ui.main;

import com.umeng.socialize.UMShareListener;
import com.xp.im.R;

class ShareListener implements UMShareListener {

    final MainActivity activity;

    ShareListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        activity.showProgress();
    }

    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        activity.showToast(R.string.main_share_success);
        activity.hideProgress();
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
        // The error toast uses a long duration and appends the throwable's text after the message.
        activity.showToastLong(activity.getString(R.string.main_share_success) + ": " + t.toString());
        activity.hideProgress();
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        activity.showToast(R.string.main_share_cancel);
        activity.hideProgress();
    }
}
