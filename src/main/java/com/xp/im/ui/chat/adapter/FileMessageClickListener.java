/*
 * Handles a tap on a file message. In select mode the tap toggles the row's selection. Otherwise a
 * sent file (isSend "1") opens from its local path, while a received file opens only when its
 * local path lies under AppConstants.FILE_DIR. A received file without such a path prompts for a
 * download through FileDownloadDialogListener, and an unreadable one is downloaded at once.
 * Opening sends a view intent with the file's URI and a MIME type looked up from its extension.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.ToastUtils;

import java.io.File;

class FileMessageClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;
    final RelativeLayout layout;

    FileMessageClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos,
                             AppCompatCheckBox cb, RelativeLayout lay) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
        this.checkBox = cb;
        this.layout = lay;
    }

    @Override
    public void onClick(View v) {
        if (this.chatAdapter.selectMode) {
            chatAdapter.toggleSelection(record, position, checkBox);
        } else {
            Uri uri;
            String localPath = this.record.getFileLocalPath();
            // This row's progress text view goes to the download dialog so that download progress
            // appears in the row.
            TextView fileProgress = layout.findViewById(R.id.tv_file_progress);
            if ("1".equals(this.record.getIsSend())) {
                if (!TextUtils.isEmpty(localPath)) {
                // From API 23 on, the URI comes from FileProvider with the authority "package name
                // + .fileProvider", which must match a provider declared in the manifest or
                // getUriForFile throws. Older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    String authority = this.chatAdapter.context.getPackageName() + ".fileProvider";
                    uri = FileProvider.getUriForFile(this.chatAdapter.context, authority, new File(localPath));
                } else {
                    uri = Uri.fromFile(new File(localPath));
                }
                    // The extension is the text after the last dot: "doc.pdf" splits into "doc"
                    // and "pdf", and "pdf" is looked up. A path with no dot passes the whole path
                    // as the extension.
                    String[] pathArray = localPath.split("\\.");
                    String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathArray[pathArray.length - 1]);
                    // Any failure to start an activity, such as no app handling the type, is
                    // caught and reported with a toast.
                    try {
                        Intent intent = new Intent();
                        intent.addFlags(268435456);
                        intent.setFlags(1);
                        intent.setAction("android.intent.action.VIEW");
                        intent.setDataAndType(uri, fileType);
                        this.chatAdapter.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(this.chatAdapter.context, "找不到打开此文件的应用！");
                    }
                }
            } else {
                // Files received but not yet downloaded to the app's file directory
                if (localPath == null || localPath.length() < 0
                        || !localPath.startsWith(AppConstants.FILE_DIR)) {
                    // The positive button starts the download through FileDownloadDialogListener;
                    // cancel just closes the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(this.chatAdapter.context)
                            .setMessage("还未下载该文件，是否下载？")
                            .setPositiveButton("确定", new FileDownloadDialogListener(this, fileProgress))
                            .setNegativeButton(R.string.cancel, null)
                            .create();
                    // The button is recolored after show(), because an AlertDialog's buttons exist
                    // only once it is shown.
                    dialog.show();
                    dialog.getButton(-2).setTextColor(Color.parseColor("#666666"));
                    // show() does not block, so this re-read sees the record as it is now. Unless
                    // the path has already changed, the check below fails and the file opens only
                    // on a later tap.
                    localPath = this.record.getFileLocalPath();
                } else if (!new File(localPath).canRead()) {
                    // A path under the file directory that cannot be read is downloaded again
                    // without asking, and nothing is opened.
                    this.chatAdapter.downloadFile(this.record.getFilePath(), "file", "", this.record.getId());
                    return;
                }
                if (!(TextUtils.isEmpty(localPath) || !localPath.startsWith(AppConstants.FILE_DIR))) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        String authority2 = this.chatAdapter.context.getPackageName() + ".fileProvider";
                        uri = FileProvider.getUriForFile(this.chatAdapter.context, authority2, new File(localPath));
                    } else {
                        uri = Uri.fromFile(new File(localPath));
                    }
                    String[] pathArray2 = localPath.split("\\.");
                    String fileType2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathArray2[pathArray2.length - 1]);
                    try {
                        Intent intent2 = new Intent();
                        intent2.addFlags(268435456);
                        intent2.setFlags(1);
                        intent2.setAction("android.intent.action.VIEW");
                        intent2.setDataAndType(uri, fileType2);
                        this.chatAdapter.context.startActivity(intent2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ToastUtils.showToast(this.chatAdapter.context, "找不到打开此文件的应用！");
                    }
                }
            }
        }
    }
}
