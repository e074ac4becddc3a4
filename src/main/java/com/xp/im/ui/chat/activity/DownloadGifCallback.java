/*
 * Retrofit callback that saves a downloaded GIF into saveDir under a timestamped name, tells the
 * user, then registers the file with the system gallery. Streams are copied in 4 KB chunks, and
 * both the copy and the later closing of the streams have their IO failures logged rather than
 * rethrown.
 */
package com.xp.im.ui.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadGifCallback implements Callback<ResponseBody> {
    final String url;
    final String saveDir;
    final ChatImagesShowActivity activity;

    DownloadGifCallback(ChatImagesShowActivity activity, String url, String saveDir) {
        this.activity = activity;
        this.url = url;
        this.saveDir = saveDir;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any status other than 200, including other 2xx codes, is only logged and nothing is
        // written.
        if (response.code() == 200) {
            ResponseBody body = response.body();
            // The last URL path segment is used only as a display name for the debug log; the
            // fallback takes the final 30 characters of the URL.
            String[] strS = this.url.split("/");
            // The saved name depends only on the current time, not the URL, so each download makes
            // a new file: saveDir "/x/" gives "/x/<millis>.gif". saveDir must end with a separator
            // because it is concatenated directly.
            String path = saveDir + System.currentTimeMillis() + ".gif";
            String name = null;
            try {
                name = strS[strS.length - 1];
            } catch (Exception e) {
                e.printStackTrace();
                name = url.substring(url.length()
                        - 30, url.length());
                LogUtils.logError("ChatImagesShowActivity downLoadFile error: " + e);
            }
            LogUtils.logDebug("ChatImagesShowActivity url: " + name);
            try {
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len;
                FileOutputStream fos = null;
                try {
                    // 储存下载的文件
                    File file = new File(path);
                    body.contentLength();
                    long total = 0;
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        total += len;
                    }
                    fos.flush();
                    // The toast is shown only after the whole body has been written and flushed.
                    activity.showToastLong(String.format(activity.getString(R.string.group_qr_btn_save_toast), AppConstants.SD_ROOT_DIR));
                    LogUtils.logDebug("ChatImagesShowActivity 动图下载完毕，本地保存路径：" + path);
                    try {
                        // insertImage copies the file into the MediaStore; if it throws
                        // FileNotFoundException the error is logged and the scan broadcast below
                        // is still sent.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), path, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        LogUtils.logError("ChatImagesShowActivity 保存动图插入图库出错：" + e);
                    }
                    // 最后通知图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.logError("ChatImagesShowActivity " + "error1: " + e);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.logError("ChatImagesShowActivity " + "error2: " + e);
            }
        } else {
            LogUtils.logError("ChatImagesShowActivity server contact failed " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        LogUtils.logError("ChatImagesShowActivity " + "error3: " + t);
    }
}
