/*
 * Retrofit callback that saves a downloaded chat file and records where it went. The target path
 * is savePath when one is given. Otherwise it is the last segment of url placed in the image,
 * voice or file directory chosen by fileType. After the body is streamed to disk, a non-empty path
 * is written to database row recordId and onto matching records in adapter.records. It is stored
 * as fileLocalPath for "file" and as audioLocalPath for every other type. A non-200 reply, an IO
 * error or an unrecognised type leaves the path empty, which skips those updates.
 */
package com.xp.im.ui.chat.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.xp.im.AppConstants;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载聊天文件并记录本地保存路径
 */

class FileDownloadCallback implements Callback<ResponseBody> {
    final String savePath;
    final String fileType;
    final String url;
    final int recordId;
    final ChatAdapter adapter;

    FileDownloadCallback(ChatAdapter adapter, String savePath, String url, String fileType, int recordId) {
        this.adapter = adapter;
        this.savePath = savePath;
        this.url = url;
        this.fileType = fileType;
        this.recordId = recordId;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // audioFile holds the target path and also acts as the success flag: each failure below
        // resets it to "", so the final record update is skipped.
        String audioFile = null;
        if (response.code() == 200) {
            ResponseBody body = response.body();
            if (TextUtils.isEmpty(savePath)) {
                Log.e("xyz", ";;;;;;;;;;;;;;;");
                String[] sp = url.split("/");
                String name;
                try {
                    name = sp[sp.length - 1];
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback when no segment can be taken: keep the last 30 characters of url.
                    name = url.substring(url.length() - 30, url.length());
                    LogUtils.logError("SmackImpl downLoadFile error: " + e);
                }
                LogUtils.logDebug("url: " + name);
                // Each directory is created if missing, so that FileOutputStream can create the
                // file inside it.
                if ("img".equals(fileType)) {
                    audioFile = AppConstants.IMAGE_DIR + name;
                    File dir = new File(AppConstants.IMAGE_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else if ("voc".equals(fileType)) {
                    audioFile = AppConstants.VOICE_DIR + name;
                    File dir = new File(AppConstants.VOICE_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else if ("file".equals(fileType)) {
                    audioFile = AppConstants.FILE_DIR + name;
                    File dir = new File(AppConstants.FILE_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                } else {
                    // A fileType other than img, voc or file leaves audioFile empty, so no record
                    // path is updated.
                    audioFile = "";
                }
            } else {
                // A supplied savePath is used as is, and only VOICE_DIR is created here.
                audioFile = savePath;
                File dir = new File(AppConstants.VOICE_DIR);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                byte[] buf = new byte[4096];
                int len = 0;
                String path = audioFile;
                File file = new File(path);

                long total = body.contentLength();
                long sum = 0;

                is = body.byteStream();
                fos = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1; a 10000-byte body takes reads
                // of 4096, 4096 and 1808.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                }
                fos.flush();

                LogUtils.logDebug("--------->语音下载完毕，本地保存路径：" + audioFile);
            } catch (IOException e) {
                e.printStackTrace();
                audioFile = "";
            } finally {
                // Both streams are closed however the copy ended, and a failed close also clears
                // audioFile.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    audioFile = "";
                }
            }
        } else {
            // Any status other than 200 logs the code and clears the path.
            LogUtils.logError("ChatAdapter downLoadFile server contact failed " + response.code());
            audioFile = "";
        }
        if (!TextUtils.isEmpty(audioFile)) {
            // A fresh ChatRecordDb carries only the changed field, and update(recordId) writes it
            // to the row with that id.
            ChatRecordDb db = new ChatRecordDb();
            if ("file".equals(fileType)) {
                Log.e("xyz", "...............");
                db.setFileLocalPath(audioFile);
                db.update(recordId);
                // The in-memory records are patched as well, so the list shows the new path
                // without a reload; every record with that id is changed.
                for (ChatRecordDb record : adapter.records) {
                    if (recordId == record.getId()) {
                        record.setFileLocalPath(audioFile);
                    }
                }
            } else {
                // img, voc and any supplied savePath all store the path as audioLocalPath.
                db.setAudioLocalPath(audioFile);
                db.update(recordId);
                for (ChatRecordDb record : adapter.records) {
                    if (recordId == record.getId()) {
                        record.setAudioLocalPath(audioFile);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network failure is only logged, and the record keeps its old path.
        LogUtils.logError("error: " + t);
    }
}
