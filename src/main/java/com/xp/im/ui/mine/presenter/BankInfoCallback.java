/*
 * Receives the bank info loaded from the server and passes it unchanged to the presenter's
 * myBanksView, with no check of its contents.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.BankInfoBean;

import rx.functions.Action1;

class BankInfoCallback implements Action1 {
    final MinePresenter presenter;

    BankInfoCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onLoaded((BankInfoBean) data);
    }

    public void onLoaded(BankInfoBean bean) {
        presenter.myBanksView.showBankInfo(bean);
    }
}
