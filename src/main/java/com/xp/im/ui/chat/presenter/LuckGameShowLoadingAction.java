/*
 * RxJava callback that ignores the response it receives and tells the presenter's luckGameView to
 * show its loading indicator.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class LuckGameShowLoadingAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    LuckGameShowLoadingAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleShowLoading(data);
    }

    public void handleShowLoading(BaseResponse data) {
        // The response is not inspected, so this runs for every emitted value.
        presenter.luckGameView.showLoading();
    }
}
