package com.xp.im.ui.main.presenter;

import reactive.functions.ResponseCallback;

/**
 * Forwards each string result to the transfer detail view as a user message.
 */
class ToastSubscriber implements ResponseCallback<String> {

    final MainPresenterImpl presenter;

    ToastSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String value) {
        showMessage(value);
    }

    public void showMessage(String value) {
        presenter.transferDetailView.showMessage(value);
    }

}
