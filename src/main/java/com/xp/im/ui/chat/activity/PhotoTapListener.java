/*
 * Closes the image viewer when the photo is tapped, ignoring taps that
 * CommonUtils.isFastDoubleClick reports as too close to the previous one.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import com.xp.im.utils.CommonUtils;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
    final ChatImagesShowActivity activity;

    PhotoTapListener(ChatImagesShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (!CommonUtils.isFastDoubleClick()) {
            activity.finish();
        }
    }

}
