/*
 * Handles the reply to a pay-password change sent by MainPresenterImpl.changePayPassword. A code
 * of 0 tells the pay-password view that the change succeeded. Any other code shows the server's
 * message as a toast, and the view is not called.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class ChangePayPasswordCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onChangePayPassword(response);
    }

    final MainPresenterImpl presenter;

    ChangePayPasswordCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onChangePayPassword(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            presenter.payPasswordView.onPasswordChanged();
        } else {
            ToastUtils.showToast(presenter.context, baseResponse.getMsg());
        }
    }
}
