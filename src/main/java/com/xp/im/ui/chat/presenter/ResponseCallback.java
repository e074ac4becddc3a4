/*
 * Rx action that casts each emitted item to BaseResponse and reports it to the presenter's
 * resultView through onHuNanResult.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ResponseCallback implements Action1 {
    final ChatPresenter presenter;

    ResponseCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onResponse((BaseResponse) s);
    }

    public void onResponse(BaseResponse response) {
        // Passes null as the BeanHuNanResult, so only the raw response reaches the view.
        presenter.resultView.onHuNanResult(response, null);
    }
}
