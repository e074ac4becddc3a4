/*
 * Passes the message string returned by the signed MainPresenterImpl.transferMoney request to the
 * transfer view's showTransferDone.
 */
package com.xp.im.ui.main.presenter;

import rx.functions.Action1;

class TransferMoneyCallback implements Action1<String> {

    @Override
    public void call(String message) {
        onTransferMoney(message);
    }

    final MainPresenterImpl presenter;

    TransferMoneyCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onTransferMoney(String message) {
        presenter.transferView.showTransferDone(message);
    }
}
