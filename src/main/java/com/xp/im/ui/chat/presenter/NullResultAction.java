package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import reactive.functions.ResponseCallback;

/**
 * Reuses onHuNanResult with a null payload, so that handler must accept null data.
 */
class NullResultAction implements ResponseCallback<BaseResponse> {
    final ChatPresenter presenter;

    NullResultAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleNullResult(data);
    }

    public void handleNullResult(BaseResponse data) {
        presenter.packView.onHuNanResult(data, null);
    }
}
