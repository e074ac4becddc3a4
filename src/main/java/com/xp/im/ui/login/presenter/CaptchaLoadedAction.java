/*
 * Success handler for the captcha download; it hides the forget-password view's progress indicator
 * and does not pass the decoded bitmap on.
 */
package com.xp.im.ui.login.presenter;

import android.graphics.Bitmap;

import rx.functions.Action1;

class CaptchaLoadedAction implements Action1 {
    final LoginPresenter presenter;

    CaptchaLoadedAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object response) {
        onCaptchaLoaded((Bitmap) response);
    }

    public void onCaptchaLoaded(Bitmap response) {
        presenter.forgetPasswordView.hideProgress();
    }
}
