/*
 * Shows a file download's progress in the status view held by FileDownloadDialogListener. Each
 * update makes the view visible with its percentage, and completion or an error hides it and shows
 * a toast.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

class FileDownloadProgressListener implements ProgressListener {
    final FileDownloadDialogListener parent;

    FileDownloadProgressListener(FileDownloadDialogListener p) {
        this.parent = p;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        if (View.GONE == this.parent.statusView.getVisibility()) {
            this.parent.statusView.setVisibility(View.VISIBLE);
        }
        // For example, a percent of 42 shows "42%".
        this.parent.statusView.setText(progressInfo.getPercent() + "%");
        // Either a percent of 100 or the finish flag counts as done, so a finish reported below
        // 100% also hides the view.
        if (100 == progressInfo.getPercent() || progressInfo.isFinish()) {
            this.parent.statusView.setVisibility(View.GONE);
            ToastUtils.showToast(this.parent.parent.chatAdapter.context, "下载完成！");
        }
    }

    @Override
    public void onError(long id, Exception e) {
        // Errors are logged, the status view is hidden and the user is told the download failed.
        LogUtils.logDebug("ChatImagesShowActivity ProgressManager onError: " + e.toString());
        this.parent.statusView.setVisibility(View.GONE);
        ToastUtils.showToast(this.parent.parent.chatAdapter.context, "下载失败！");
    }
}
