package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import reactive.functions.ResponseCallback;

/**
 * Passes the response to the pack view as a result, unlike ResponseAction, which reports it as an
 * error.
 */
class ResponseForwardAction implements ResponseCallback<BaseResponse> {
    final ChatPresenter presenter;

    ResponseForwardAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleResponseForward(data);
    }

    public void handleResponseForward(BaseResponse data) {
        presenter.packView.onBaseResult(data);
    }
}
