/*
 * Calls onChangeSuccess on the presenter's passwordStateView for every response it receives,
 * without checking the response code, so any reply delivered here counts as success.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShowSuccessFourCallback implements Action1 {
    final MinePresenter presenter;

    ShowSuccessFourCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onSuccess((BaseResponse) data);
    }

    public void onSuccess(BaseResponse response) {
        presenter.passwordStateView.onChangeSuccess();
    }
}
