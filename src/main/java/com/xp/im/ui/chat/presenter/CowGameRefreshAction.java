/*
 * RxJava callback that ignores the response it receives and tells the presenter's cowGameView to
 * show its empty state.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class CowGameRefreshAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    CowGameRefreshAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleCowGameRefresh(data);
    }

    public void handleCowGameRefresh(BaseResponse data) {
        // The response is not inspected, so every emitted value leads to showEmpty.
        presenter.cowGameView.showEmpty();
    }
}
