/*
 * Handles the reply to first-time pay-password setting from MainPresenterImpl.setPayPassword. Code
 * 0 calls onPasswordSet on the pay-password view. Any other code shows the server's message as a
 * toast.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class SetPayPasswordCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onSetPayPassword(response);
    }

    final MainPresenterImpl presenter;

    SetPayPasswordCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onSetPayPassword(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            presenter.payPasswordView.onPasswordSet();
        } else {
            ToastUtils.showToast(presenter.context, baseResponse.getMsg());
        }
    }
}
