package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.TransferDetailBean;

import java.util.List;

import e.d.c_2;

class TransferRecordCallback implements c_2<List<TransferDetailBean>> {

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
