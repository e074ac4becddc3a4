package com.xp.im.ui.main.presenter;

import e.d.c_2;

class TransferMoneyCallback implements c_2<String> {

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
