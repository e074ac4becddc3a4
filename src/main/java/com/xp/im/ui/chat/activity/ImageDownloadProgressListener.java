/*
 * Mirrors the download progress of one image into the progressText of its ViewImageClickListener,
 * showing a percentage while the image loads and hiding it at the end. Errors are only logged.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import com.xp.im.utils.LogUtils;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

class ImageDownloadProgressListener implements ProgressListener {
    final ViewImageClickListener listener;

    ImageDownloadProgressListener(ViewImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        // ViewImageClickListener hides the text when loading starts, so the first progress event
        // makes it visible again.
        if (View.GONE == listener.progressText.getVisibility()) {
            listener.progressText.setVisibility(View.VISIBLE);
        }
        listener.progressText.setText(progressInfo.getPercent() + "%");
        // The text is hidden either at 100 percent or when the library reports the transfer
        // finished, whichever comes first.
        if (100 == progressInfo.getPercent() || progressInfo.isFinish()) {
            listener.progressText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(long id, Exception e) {
        LogUtils.logDebug("ChatImagesShowActivity ProgressManager onError: " + e.toString());
    }
}
