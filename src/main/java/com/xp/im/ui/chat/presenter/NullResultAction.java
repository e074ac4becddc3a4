/*
 * RxJava callback that reports a response to the presenter's resultView.onHuNanResult with no
 * payload.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class NullResultAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    NullResultAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleNullResult(data);
    }

    public void handleNullResult(BaseResponse data) {
        // The result argument is always null here.
        presenter.resultView.onHuNanResult(data, null);
    }
}
