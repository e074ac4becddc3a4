/*
 * Waits on its own thread for an accepted incoming file transfer to finish, then records a
 * successfully received file as a chat message. It checks the transfer every half second and logs
 * an error, refused or cancelled outcome. On success it builds a ChatRecordDb from the request's
 * sender, description and MIME type, then saves it and posts it on the EventBus. Last, it asks the
 * listener's XmppManager to update the chat list and show a notification.
 */
package com.xp.im.xmpp;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smackx.filetransfer.FileTransfer;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.IncomingFileTransfer;

class FileReceiveTask implements Runnable{
    final IncomingFileTransfer transfer;
    final FileTransferRequest fileTransferRequest;
    final IncomingFileListener listener;
    final String filePath;

    FileReceiveTask(IncomingFileListener listener,IncomingFileTransfer transfer,FileTransferRequest fileTransferRequest,String filePath){
        this.transfer = transfer;
        this.fileTransferRequest = fileTransferRequest;
        this.listener = listener;
        this.filePath = filePath;
    }
    @Override
    public void run() {
        // The loop checks every 500 ms. An interrupt is only printed and checking goes on, so the
        // thread ends only once the transfer reports done.
        while(!transfer.isDone()){

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if(transfer.getStatus().equals(FileTransfer.Status.error)){
            LogUtils.logError("接收文件: error "+transfer.getError()+"  "+transfer.getFileSize()+ "  "+transfer.getException());
        }else if(transfer.getStatus().equals(FileTransfer.Status.refused)){
            LogUtils.logError("接收文件: refused");
        }else if(transfer.getStatus().equals(FileTransfer.Status.cancelled)){
            LogUtils.logError("接收文件: cancelled");
        }else{
            LogUtils.logError("接收文件成功");

            String loginJid = SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid");
            // The requestor is a full JID such as user@host/res. Splitting on '/' and taking index
            // 0 gives the bare user@host, which is used for both the first-record call and toJid.
            String fromJid = fileTransferRequest.getRequestor().split("/")[0];

            XmppManager.getInstance().saveFirstChatRecord(loginJid,fromJid);

            ChatRecordDb chatRecordDb = new ChatRecordDb();
            chatRecordDb.setLoginJid(loginJid);
            chatRecordDb.setToJid(fileTransferRequest.getRequestor().split("/")[0]);
            chatRecordDb.setToFullJid(fileTransferRequest.getRequestor());
            chatRecordDb.setType(1);
            chatRecordDb.setTime(System.currentTimeMillis());
            chatRecordDb.setDescription(fileTransferRequest.getDescription());
            // The MIME type sets the message text and the chat type: image gives 3 and audio gives
            // 4. Any other type, or a null one, leaves both unset on the record.
            if (fileTransferRequest.getMimeType() != null && fileTransferRequest.getMimeType().contains("image")) {
                chatRecordDb.setMsg("[图片]");
                chatRecordDb.setChatType(3);
            } else if (fileTransferRequest.getMimeType() != null && fileTransferRequest.getMimeType().contains("audio")) {
                chatRecordDb.setMsg("[语音]");
                chatRecordDb.setChatType(4);
            }
            chatRecordDb.setFilePath(filePath);
            chatRecordDb.save();
            EventBus.getDefault().post(chatRecordDb);

            // The record is passed with its bare toJid and the chat kind "chat", both for the chat
            // list entry and for the notification text.
            listener.connection.saveChatItem(CommonUtils.getContext(),chatRecordDb,chatRecordDb.getToJid(),"chat");
            listener.connection.showChatNotification(CommonUtils.getContext(),chatRecordDb.getLoginJid(),chatRecordDb.getToJid(),chatRecordDb.getMsg(),"chat",false);
            //数据保存完成
        }
    }
}
