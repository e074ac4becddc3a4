/*
 * Rx action that casts each emitted item to ReceiveRecordBean and shows it through the presenter's
 * packListView as receive records.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.ReceiveRecordBean;

import rx.functions.Action1;

class ReceiveRecordCallback implements Action1 {
    final ChatPresenter presenter;

    ReceiveRecordCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onReceiveRecord((ReceiveRecordBean) s);
    }

    public void onReceiveRecord(ReceiveRecordBean response) {
        // A null response is dropped, and the view is not told anything.
        if (null != response)
            presenter.packListView.showReceiveRecords(response);
    }
}
