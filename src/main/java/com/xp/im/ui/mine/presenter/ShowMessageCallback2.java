package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ShowMessageCallback2 implements c_2 {
    final MinePresenter presenter;
    final String message;

    ShowMessageCallback2(MinePresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void call(Object o) {
        showMessage((BaseResponse) o);
    }

    public void showMessage(BaseResponse baseResponse) {
        presenter.phoneView.showMessage(message);
    }
}
