/*
 * Rx action bound to one ChatRecordDb that casts each emitted item to UploadImgForChatBean and
 * hands both to the presenter's resultView through onImageRecordUploaded.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.db.ChatRecordDb;

import rx.functions.Action1;

class UploadImageCallback implements Action1 {
    final ChatPresenter presenter;
    /**
     * Fixed at construction, so a new callback is needed for each record.
     */
    final ChatRecordDb chatRecord;

    UploadImageCallback(ChatPresenter presenter, ChatRecordDb info) {
        this.presenter = presenter;
        this.chatRecord = info;
    }

    @Override
    public void call(Object object) {
        onImageUploaded((UploadImgForChatBean) object);
    }

    public void onImageUploaded(UploadImgForChatBean body) {
        presenter.resultView.onImageRecordUploaded(chatRecord, body);
    }
}
