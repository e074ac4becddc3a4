/*
 * Checks a verification response and, on success, passes the message captured at construction to
 * phoneView.onCodeVerified.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShowMessageCallback2 implements Action1 {
    final MinePresenter presenter;
    final String message;

    ShowMessageCallback2(MinePresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void call(Object o) {
        showMessage((BaseResponse) o);
    }

    public void showMessage(BaseResponse baseResponse) {
        // A nonzero code, for example 1, shows the server's message as a toast and stops; only
        // code 0 reaches onCodeVerified.
        if (baseResponse.getCode() != 0) {
            presenter.phoneView.showToast(baseResponse.getMsg());
            return;
        }
        presenter.phoneView.onCodeVerified(message);
    }
}
