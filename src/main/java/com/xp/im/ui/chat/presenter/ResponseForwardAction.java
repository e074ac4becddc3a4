/*
 * RxJava callback that forwards every response it receives to the presenter's
 * resultView.onBaseResult.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ResponseForwardAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    ResponseForwardAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleResponseForward(data);
    }

    public void handleResponseForward(BaseResponse data) {
        // The response is passed unchanged, with no check of its code.
        presenter.resultView.onBaseResult(data);
    }
}
