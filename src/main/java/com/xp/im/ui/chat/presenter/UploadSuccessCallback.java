/*
 * Rx action bound to one ChatRecordDb that casts each emitted item to ResposeBody and hands it to
 * the presenter's resultView after writing a log line.
 */
package com.xp.im.ui.chat.presenter;

import android.util.Log;

import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.db.ChatRecordDb;

import rx.functions.Action1;

class UploadSuccessCallback implements Action1 {
    final ChatPresenter presenter;
    final ChatRecordDb chatRecord;

    UploadSuccessCallback(ChatPresenter presenter, ChatRecordDb info) {
        this.presenter = presenter;
        // The record is fixed at construction, so the same record is reported for every item
        // emitted.
        this.chatRecord = info;
    }

    @Override
    public void call(Object o) {
        onFileUploaded((ResposeBody) o);
    }

    /**
     * Logs upload success, then hands the record and response to resultView.onRecordFailed.
     */
    public void onFileUploaded(ResposeBody body) {
        // The log line is written before resultView is touched, so it still appears if that call
        // then throws.
        Log.e("dev", "上传文件成功");
        presenter.resultView.onRecordFailed(chatRecord, body);
    }
}
