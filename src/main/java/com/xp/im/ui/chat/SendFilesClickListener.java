/*
 * Sends the files picked in a dialog, plus the optional note typed into it, then dismisses the
 * dialog. A non-empty note is appended to the caller's path list, so the last entry becomes text
 * and every earlier entry is a file. The loop walks the list in order, sending the files first and
 * the note last.
 */
package com.xp.im.ui.chat;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.xp.im.utils.ToastUtils;
import com.xp.im.utils.widget.ClearEditText;

import java.io.File;
import java.util.List;

class SendFilesClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final ClearEditText inputField;
    final List filePaths;
    final Dialog dialog;
    SendFilesClickListener(ChatActivity activity, ClearEditText inputField, List filePaths, Dialog dialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.filePaths = filePaths;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String msgtxt=inputField.getText().toString().trim();

        Log.e("fyp","留言："+msgtxt);

        if (!TextUtils.isEmpty(msgtxt)){
            filePaths.add(msgtxt);

        }

        for (int i=0;i<filePaths.size();i++){
            String path = (String) filePaths.get(i);
            String file = "";
            // The file name is the text after the last slash, e.g. "/sdcard/a/b.jpg" gives
            // "b.jpg". A path with no slash leaves the name empty.
            if (path.lastIndexOf("/") != -1) {
                file = path.substring(path.lastIndexOf("/") + 1);
            }

            if (!TextUtils.isEmpty(msgtxt)){
                // Example: paths ["/x/b.jpg"] with note "hi" become ["/x/b.jpg", "hi"]. Index 0
                // sends b.jpg and index 1 sends "hi" as text.
                if (i==filePaths.size()-1){
                    Log.e("fyp","留言："+msgtxt);

                    activity.sendTextMessage(msgtxt);
                }else{
                    // An entry that is empty, unreadable or zero bytes long is skipped with a
                    // toast, and the loop moves on to the next entry.
                    if (TextUtils.isEmpty(path) || !new File(path).canRead() || 0 == new File(path).length()) {
                        Log.e("fyp", "onActivityResult 上传文件错误：文件不能读取。。。。");
                        ToastUtils.show(activity.mContext, "无法发送！文件错误：" + file + "文件不能读取。。。。");
                    } else {
                        Log.e("fyp","文件"+i);
                        activity.sendFile(path,file);
                    }
                }
            }else{
                if (TextUtils.isEmpty(path) || !new File(path).canRead() || 0 == new File(path).length()) {
                    Log.e("fyp", "onActivityResult 上传文件错误：文件不能读取。。。。");
                    ToastUtils.show(activity.mContext, "无法发送！文件错误：" + file + "文件不能读取。。。。");
                } else {
                    Log.e("fyp","文件"+i);
                    activity.sendFile(path,file);
                }
            }
        }

        dialog.dismiss();
    }
}
