package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.db.ChatRecordDb;

import e.d.c_2;

/**
 * Hands the saved-body response to packView together with the record captured at construction.
 */
class UploadBodyCallback implements c_2 {
    final ChatPresenter presenter;
    final ChatRecordDb chatRecord;

    UploadBodyCallback(ChatPresenter presenter, ChatRecordDb info) {
        this.presenter = presenter;
        this.chatRecord = info;
    }

    @Override
    public void call(Object o) {
        onBodySaved((ResposeBody) o);
    }

    public void onBodySaved(ResposeBody body) {
        presenter.packView.onRecordUploaded(chatRecord, body);
    }
}
