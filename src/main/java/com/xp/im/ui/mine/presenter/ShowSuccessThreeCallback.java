/*
 * Reports the outcome of a request to deleteCardView. A non-zero code shows the server message as
 * a toast and stops, while code 0 calls onSuccess.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShowSuccessThreeCallback implements Action1 {
    final MinePresenter presenter;

    ShowSuccessThreeCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onSuccess((BaseResponse) data);
    }

    public void onSuccess(BaseResponse response) {
        if (response.getCode() != 0) {
            presenter.deleteCardView.showToast(response.getMsg());
            return;
        }
        presenter.deleteCardView.onSuccess();
    }
}
