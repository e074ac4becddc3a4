/*
 * Rx action that captures a group id, two file-name strings and a ChatRecordDb at construction. It
 * then hands each emitted ResposeBody, together with those values, to the presenter's resultView
 * through onBodyResult.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.db.ChatRecordDb;

import rx.functions.Action1;

class UploadResultCallback implements Action1 {
    final ChatPresenter presenter;
    final ChatRecordDb chatRecord;
    final String fileName;
    final String fileUrl;
    final String sessionId;

    /**
     * The values are stored as given and are never changed afterwards, so every emission reports
     * the same id, names and record.
     */
    UploadResultCallback(ChatPresenter presenter, String gid, String orgfileName, String extName, ChatRecordDb channel) {
        this.presenter = presenter;
        this.sessionId = gid;
        this.fileUrl = orgfileName;
        this.fileName = extName;
        this.chatRecord = channel;
    }

    @Override
    public void call(Object s) {
        onUploaded((ResposeBody) s);
    }

    public void onUploaded(ResposeBody body) {
        presenter.resultView.onBodyResult(body, sessionId, fileUrl, fileName, chatRecord);
    }
}
