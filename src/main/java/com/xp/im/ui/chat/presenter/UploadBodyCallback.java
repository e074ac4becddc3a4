/*
 * Rx action bound to one ChatRecordDb at construction. It casts each emitted item to ResposeBody,
 * so an item of any other type throws ClassCastException before resultView is reached.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.db.ChatRecordDb;

import rx.functions.Action1;

/**
 * Hands the saved-body response to resultView together with the record captured at construction.
 */
class UploadBodyCallback implements Action1 {
    final ChatPresenter presenter;
    /**
     * Fixed for the life of the instance, so each callback serves a single record.
     */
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
        presenter.resultView.onRecordUploaded(chatRecord, body);
    }
}
