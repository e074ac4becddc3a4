package com.xp.im.ui.chat.presenter;

import reactive.functions.ResponseCallback;

/**
 * Shows the received string as a send error on the thunder result view.
 */
class StringAction implements ResponseCallback<String> {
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
