package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.ReceiveRecordBean;

import e.d.c_2;

class ReceiveRecordCallback implements c_2 {
    final ChatPresenter presenter;

    ReceiveRecordCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onReceiveRecord((ReceiveRecordBean) s);
    }

    public void onReceiveRecord(ReceiveRecordBean response) {
        // A null response is dropped silently; the view gets no call and no empty state.
        if (null != response)
            presenter.packListView.showReceiveRecords(response);
    }
}
