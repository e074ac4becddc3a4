/*
 * Handles the transfer check from MainPresenterImpl.checkTransfer. Whatever the reply holds, it
 * passes the order id captured at construction to the transfer view's showTransferError.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class TransferCheckCallback implements Action1<BaseResponse> {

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
