/*
 * Handles incoming file-transfer requests by MIME type. Image and audio files are accepted and
 * stored under their media directory, and any other type is rejected. After starting the download,
 * it hands the transfer to a FileReceiveTask on a new thread. That task waits for the transfer to
 * finish and records the message.
 */
package com.xp.im.xmpp;

import java.io.File;
import java.io.IOException;

import com.xp.im.AppConstants;
import com.xp.im.utils.LogUtils;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smackx.filetransfer.FileTransferListener;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.IncomingFileTransfer;

class IncomingFileListener implements FileTransferListener {
    final XmppManager connection;

    IncomingFileListener(XmppManager connection) {
        this.connection = connection;
    }

    @Override
    public void fileTransferRequest(FileTransferRequest fileTransferRequest) {
        LogUtils.logDebug("收到文件 " + " FileName: " + fileTransferRequest.getFileName() + "  " +
                "Description:  " + fileTransferRequest.getDescription() + "  " +
                "MimeType:  " + fileTransferRequest.getMimeType() + "  " +
                "Requestor:  " + fileTransferRequest.getRequestor()+ "  " +
                "StreamID:   "+fileTransferRequest.getStreamID());

        String storePath = "";
        // The match is on a substring, so types such as image/png or audio/amr both select a
        // directory. Image is checked first.
        if (fileTransferRequest.getMimeType().contains("image")) {
            storePath = AppConstants.IMAGE_DIR;
        } else if (fileTransferRequest.getMimeType().contains("audio")) {
            storePath = AppConstants.VOICE_DIR;
        } else {
            LogUtils.logError("文件类型错误：" + fileTransferRequest.getMimeType());
            try {
                // A failure to reject is only logged. The method then returns either way, so the
                // request is never accepted.
                fileTransferRequest.reject();
            } catch (Exception e) {
                LogUtils.logError("出错："+ e);
            }
            return;
        }

        final IncomingFileTransfer transfer = fileTransferRequest.accept();
        File dir = new File(storePath);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories. Its boolean result is not
            // checked.
            dir.mkdirs();
        }

        // keep only the last path segment of the name sent by the peer
        String filePath = storePath + new File(String.valueOf(fileTransferRequest.getFileName())).getName();
        File file = new File(filePath);
        try {
            // Smack's recieveFile starts the download and returns. Completion is found by the
            // polling task started below.
            transfer.recieveFile(file);
            LogUtils.logDebug("接收文件。。。。。");
        }catch (SmackException|IOException e){
            e.printStackTrace();
            LogUtils.logError("出错："+ e);
        }
        // Passing this gives the task access to connection, for saving the chat item and showing
        // the notification. filePath is passed so the stored record points at the written file.
        Thread fileReceiveTask = new Thread(new FileReceiveTask(this,transfer,fileTransferRequest,filePath));
        fileReceiveTask.start();
    }
}
