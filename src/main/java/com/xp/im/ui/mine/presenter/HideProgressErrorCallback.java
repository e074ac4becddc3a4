/*
 * Error handler for phoneView requests: it only hides the progress indicator, so the throwable is
 * dropped and no message is shown.
 */
package com.xp.im.ui.mine.presenter;

import rx.functions.Action1;

class HideProgressErrorCallback implements Action1 {
    final MinePresenter presenter;

    HideProgressErrorCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onError((Throwable) data);
    }

    public void onError(Throwable throwable) {
        presenter.phoneView.hideProgress();
    }
}
