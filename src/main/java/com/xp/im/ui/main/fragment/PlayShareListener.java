/*
 * Share callback for the leisure tab. It shows progress when sharing starts and hides it on
 * success, error or cancel, each with its own toast.
 */
package com.xp.im.ui.main.fragment;

import com.umeng.socialize.UMShareListener;
import com.xp.im.R;

class PlayShareListener implements UMShareListener {
    final PlayMainTabFragment fragment;

    PlayShareListener(PlayMainTabFragment fragment) {this.fragment = fragment;}

        @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            fragment.showProgress();
    }

        @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            fragment.showToast(R.string.main_share_success);
            fragment.hideProgress();
    }

        @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
            // Shows a long toast of a string resource followed by the throwable's text.
            fragment.showToastLong(fragment.getString(R.string.main_share_success) + ": " + t.toString());
            fragment.hideProgress();
    }

        @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
            fragment.showToast(R.string.main_share_cancel);
            // Each terminal callback hides the progress, so it cannot stay on screen after sharing
            // ends.
            fragment.hideProgress();
    }
}
