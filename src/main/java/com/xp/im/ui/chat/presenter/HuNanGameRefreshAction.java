/*
 * RxJava callback that ignores the response it receives and tells the presenter's huNanGameView to
 * show its empty state.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class HuNanGameRefreshAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    HuNanGameRefreshAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleHuNanGameRefresh(data);
    }

    public void handleHuNanGameRefresh(BaseResponse data) {
        // The response is not inspected, so every emitted value leads to showEmpty.
        presenter.huNanGameView.showEmpty();
    }
}
