/*
 * Error handler for the captcha download started by loadCaptchaImage; it only hides the progress
 * shown before the download, and the Throwable is not shown.
 */
package com.xp.im.ui.login.presenter;

import rx.functions.Action1;

class CaptchaErrorAction implements Action1 {
    final LoginPresenter presenter;

    CaptchaErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onCaptchaError((Throwable) response);
    }

    public void onCaptchaError(Throwable response) {
        presenter.forgetPasswordView.hideProgress();
    }
}
