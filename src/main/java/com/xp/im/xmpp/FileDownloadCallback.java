/*
 * Retrofit callback that finishes handling an incoming voice message once its audio download ends.
 * On a 200 response the body is streamed to a file named after the URL's last path segment. Any
 * other status, an I/O error while writing or closing, or a transport failure leaves the local
 * path empty. Both callbacks then run the same tail: store the path on the chat record, save it,
 * post it on the EventBus, and ask XmppManager to save the chat item and show a notification for
 * the message's type.
 */
package com.xp.im.xmpp;

import com.xp.im.AppConstants;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.Message;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FileDownloadCallback implements Callback<ResponseBody> {
    final String url;
    final String type;
    final ChatRecordDb chatRecord;
    final Message message;
    final XmppManager manager;

    FileDownloadCallback(XmppManager manager, String url, String type, ChatRecordDb chatRecord, Message message) {
        this.manager = manager;
        this.url = url;
        this.type = type;
        this.chatRecord = chatRecord;
        this.message = message;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String path = "";
        // Only an exact 200 counts as success; any other code, including other 2xx codes, skips
        // the download and leaves path empty.
        if (response.code() == 200) {
            ResponseBody responseBody = response.body();
            InputStream is = null;
            byte[] buf = new byte[4096];
            int len;
            FileOutputStream fos = null;

            // The key is the text after the last slash, e.g. a/b/voice01.amr gives voice01.amr.
            // split drops trailing empty strings, so a URL ending in a slash yields the segment
            // before that slash.
            String[] array = url.split("/");
            String key = "";
            try {
                key = array[array.length - 1];
            } catch (Exception e) {
                e.printStackTrace();
                // If the URL is made only of slashes, split returns an empty array and index -1
                // throws; the fallback key is then the URL's last 30 characters.
                key = url.substring(url.length() - 30, url.length());
                LogUtils.logError("SmackImpl downLoadFile error: " + e);
            }

            LogUtils.logDebug("url: " + key);

            try {
                // Only the type voc sets a target path under VOICE_DIR, and that directory is
                // created on first use.
                if ("voc".equals(type)) {
                    path = AppConstants.VOICE_DIR + key;
                    File dir = new File(AppConstants.VOICE_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }

                //文件
                File file = new File(path);
                long total = 0;
                is = responseBody.byteStream();
                fos = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    total += len;
                }
                fos.flush();
                LogUtils.logDebug("--------->语音下载完毕，本地保存路径：" + path);
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing the path keeps the record from pointing at a file that may have been
                // only partly written.
                path = "";
            } finally {
                try {
                    if (is != null)
                        is.close();
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure while closing also clears the path, even after a complete copy.
                    path = "";
                }
            }
        } else {
            LogUtils.logError("SmackImpl server contact failed " + response.code());
        }

        // This tail runs for every response code, so the record is saved, posted and notified even
        // when nothing was downloaded.
        chatRecord.setAudioLocalPath(path);
        chatRecord.save();
        EventBus.getDefault().post(chatRecord);
        manager.saveChatItem(CommonUtils.getAppContext(), chatRecord, chatRecord.getToJid(), message.getType().toString());
        manager.showChatNotification(CommonUtils.getAppContext(), chatRecord.getLoginJid(), chatRecord.getToJid(), chatRecord.getMsg(), message.getType().toString(), false);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network-level failure runs the same tail as onResponse, with an empty audio path.
        LogUtils.logError("error: " + t);
        chatRecord.setAudioLocalPath("");
        chatRecord.save();
        EventBus.getDefault().post(chatRecord);
        manager.saveChatItem(CommonUtils.getAppContext(), chatRecord, chatRecord.getToJid(), message.getType().toString());
        manager.showChatNotification(CommonUtils.getAppContext(), chatRecord.getLoginJid(), chatRecord.getToJid(), chatRecord.getMsg(), message.getType().toString(), false);
    }
}
