/*
 * Hands the transfer detail loaded by MainPresenterImpl.loadTransferDetail straight to the
 * transfer detail view. There is no null or code check in between.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.TransferDetailNewBean;

import rx.functions.Action1;

class TransferDetailCallback implements Action1<TransferDetailNewBean> {

    @Override
    public void call(TransferDetailNewBean result) {
        onTransferDetail(result);
    }

    final MainPresenterImpl presenter;

    TransferDetailCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onTransferDetail(TransferDetailNewBean transferDetailBean) {
        presenter.transferDetailView.showTransferDetail(transferDetailBean);
    }
}
