/*
 * Delivers one page of transfer records from MainPresenterImpl.loadTransferRecords to the record
 * view. The list is passed as received, in the server's order.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.TransferDetailBean;

import java.util.List;

import rx.functions.Action1;

class TransferRecordCallback implements Action1<List<TransferDetailBean>> {

    @Override
    public void call(List<TransferDetailBean> list) {
        onTransferRecords(list);
    }

    final MainPresenterImpl presenter;

    TransferRecordCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onTransferRecords(List<TransferDetailBean> list) {
        presenter.transferRecordView.showTransferRecords(list);
    }
}
