/*
 * Reacts to any emitted BaseResponse by calling phoneView.startCountDown. Neither the code nor the
 * message of the response is read, so every response starts the countdown.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShowFailureCallback implements Action1 {
    final MinePresenter presenter;

    ShowFailureCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        showFailure((BaseResponse) o);
    }

    public void showFailure(BaseResponse baseResponse) {
        presenter.phoneView.startCountDown();
    }
}
