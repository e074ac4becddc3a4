/*
 * Hands the verification reply from MainPresenterImpl.checkVerified2 to the verify view without
 * checking its code.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class VerifyCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onVerified(response);
    }

    final MainPresenterImpl presenter;

    VerifyCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onVerified(BaseResponse baseResponse) {
        presenter.verifyView.showVerifyResult(baseResponse);
    }
}
