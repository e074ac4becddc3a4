/*
 * Passes a received message string to the presenter's transferDetailView through showError, so
 * that view must be set before call runs.
 */
package com.xp.im.ui.main.presenter;

import rx.functions.Action1;

class ToastSubscriber implements Action1<String> {

    final MainPresenterImpl presenter;

    ToastSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String value) {
        showMessage(value);
    }

    public void showMessage(String value) {
        presenter.transferDetailView.showError(value);
    }

}
