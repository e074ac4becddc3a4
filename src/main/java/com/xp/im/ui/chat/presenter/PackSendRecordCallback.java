/*
 * Rx action that casts each emitted item to PackSendRecordBean and shows it through the
 * presenter's packListView as send records.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.PackSendRecordBean;

import rx.functions.Action1;

class PackSendRecordCallback implements Action1 {
    final ChatPresenter presenter;

    PackSendRecordCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onSendRecord((PackSendRecordBean) s);
    }

    public void onSendRecord(PackSendRecordBean response) {
        // A null response is dropped, and the view is not told anything.
        if (null != response)
            presenter.packListView.showSendRecords(response);
    }
}
