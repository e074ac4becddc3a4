package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class TransferCheckCallback implements c_2<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onTransferChecked(response);
    }

    final MainPresenterImpl presenter;
    final String orderId;

    TransferCheckCallback(MainPresenterImpl presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    public void onTransferChecked(BaseResponse baseResponse) {
        presenter.transferView.showTransferError(orderId);
    }
}
