package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import reactive.functions.ResponseCallback;

/**
 * Ends the cai game view's refresh once the request returns. The response content is ignored.
 */
class CaiGameRefreshAction implements ResponseCallback<BaseResponse> {
    final ChatPresenter presenter;

    CaiGameRefreshAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleCaiGameRefresh(data);
    }

    public void handleCaiGameRefresh(BaseResponse data) {
        presenter.caiGameView.showRefreshDone();
    }
}
