/*
 * RxJava callback that passes a received string to the presenter's
 * thunderResultView.showSendError.
 */
package com.xp.im.ui.chat.presenter;

import rx.functions.Action1;

class StringAction implements Action1<String> {
    final ChatPresenter presenter;

    StringAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String data) {
        handleString(data);
    }

    public void handleString(String data) {
        presenter.thunderResultView.showSendError(data);
    }
}
