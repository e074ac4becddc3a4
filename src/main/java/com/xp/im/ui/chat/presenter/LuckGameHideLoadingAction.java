/*
 * RxJava callback that ignores the response it receives and tells the presenter's luckGameView to
 * hide its loading indicator.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class LuckGameHideLoadingAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;

    LuckGameHideLoadingAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse data) {
        handleHideLoading(data);
    }

    public void handleHideLoading(BaseResponse data) {
        // The response is not inspected, so this runs for every emitted value.
        presenter.luckGameView.hideLoading();
    }
}
