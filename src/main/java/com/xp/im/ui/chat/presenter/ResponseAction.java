/*
 * RxJava callback that forwards every response it receives to the presenter's
 * resultView.onBaseError.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ResponseAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    ResponseAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleResponse(data);
    }

    public void handleResponse(BaseResponse data) {
        // The response is passed unchanged, with no check of its code.
        presenter.resultView.onBaseError(data);
    }
}
