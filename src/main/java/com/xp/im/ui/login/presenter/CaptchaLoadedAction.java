package com.xp.im.ui.login.presenter;

import android.graphics.Bitmap;

import e.d.c_2;

class CaptchaLoadedAction implements c_2 {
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
