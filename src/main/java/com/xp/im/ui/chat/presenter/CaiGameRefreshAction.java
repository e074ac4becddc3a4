/*
 * RxJava callback that ignores the response it receives and tells the presenter's caiGameView to
 * show its empty state.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class CaiGameRefreshAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    CaiGameRefreshAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleCaiGameRefresh(data);
    }

    public void handleCaiGameRefresh(BaseResponse data) {
        // The response is not inspected, so every emitted value leads to showEmpty.
        presenter.caiGameView.showEmpty();
    }
}
