/*
 * Passes the reply of MainPresenterImpl.checkPayPasswordSet to the pay-password view unchanged.
 * Working out from the code or data whether a password exists is left to showPasswordCheck.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class PayPasswordCheckCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onPayPasswordChecked(response);
    }

    final MainPresenterImpl presenter;

    PayPasswordCheckCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onPayPasswordChecked(BaseResponse baseResponse) {
        presenter.payPasswordView.showPasswordCheck(baseResponse);
    }
}
