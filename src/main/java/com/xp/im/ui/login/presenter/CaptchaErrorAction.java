package com.xp.im.ui.login.presenter;

import e.d.c_2;

class CaptchaErrorAction implements c_2 {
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
