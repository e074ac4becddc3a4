/*
 * Runnable that sends one file over a Smack outgoing transfer, passing the description as the
 * second argument. It then blocks its thread and polls the transfer once a second, printing status
 * and progress, until the transfer is done. The final status picks one of three log lines.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import java.io.File;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smackx.filetransfer.FileTransfer;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;

class FileSendTask implements Runnable
{

    final XmppManager smackImpl;
    final OutgoingFileTransfer transfer;
    final String filePath;
    final String description;

    FileSendTask(XmppManager xmppmanager, OutgoingFileTransfer outgoingfiletransfer, String path, String desc)
    {
        smackImpl = xmppmanager;
        transfer = outgoingfiletransfer;
        filePath = path;
        description = desc;
    }

    /* 发送文件 */
    @Override
    public void run() {
        try {
            transfer.sendFile(new File(filePath), description);
            /*设置文件的输入流，包括文件的描述和文件的名字，
            其中第二个参数可以在接收方输出文件的时候看到*/
            while(!transfer.isDone())
            {
                System.out.println(transfer.getStatus());
                System.out.println(transfer.getProgress());
                try {
                    // An interrupt is printed and polling goes on, so the loop ends only when
                    // isDone turns true.
                    Thread.sleep(1000);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // An error status logs the error, the file size and the exception, and refused has its
            // own line. Every other finished status goes to the success line.
            if(transfer.getStatus().equals(FileTransfer.Status.error))//提供了获取传输的状态
            {
                LogUtils.logError("发送文件: error "+transfer.getError()+"  "+transfer.getFileSize()+"  "+transfer.getException());
            }
            else if(transfer.getStatus().equals(FileTransfer.Status.refused))
            {
                LogUtils.logError("发送文件: refused");
            }
            else
            {
                LogUtils.logError("发送文件: 发送成功");
            }
        } catch (SmackException e) {
            e.printStackTrace();
            LogUtils.logError("发送文件错误："+""+e);
        }
    }
}
