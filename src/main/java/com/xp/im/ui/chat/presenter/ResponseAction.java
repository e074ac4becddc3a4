package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import reactive.functions.ResponseCallback;

/**
 * Hands any base response to the pack view as an error without inspecting its payload.
 */
class ResponseAction implements ResponseCallback<BaseResponse> {
    final ChatPresenter presenter;

    ResponseAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse data) {
        presenter.packView.onBaseError(data);
    }
}
