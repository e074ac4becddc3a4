package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import reactive.functions.ResponseCallback;

/**
 * Turns on the luck game loading indicator whatever the response holds. LuckGameHideLoadingAction
 * is its counterpart.
 */
class LuckGameShowLoadingAction implements ResponseCallback<BaseResponse> {
    final ChatPresenter presenter;

    LuckGameShowLoadingAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleShowLoading(data);
    }

    public void handleShowLoading(BaseResponse data) {
        presenter.luckGameView.showLoading();
    }
}
