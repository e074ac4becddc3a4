/*
 * Confirms the download prompt for a received file. It starts the adapter's download of the
 * record's remote path, then registers FileDownloadProgressListener under that same path string so
 * progress reaches this row's status view.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;
import android.widget.TextView;

import me.jessyan.progressmanager.ProgressManager;

class FileDownloadDialogListener implements DialogInterface.OnClickListener {
    final FileMessageClickListener parent;
    final TextView statusView;

    FileDownloadDialogListener(FileMessageClickListener p, TextView view) {
        this.parent = p;
        this.statusView = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.chatAdapter.downloadFile(this.parent.record.getFilePath(), "file", "", this.parent.record.getId());
        ProgressManager.getInstance().addResponseListener(this.parent.record.getFilePath(), new FileDownloadProgressListener(this));
    }
}
