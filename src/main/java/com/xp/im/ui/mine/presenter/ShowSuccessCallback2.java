package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ShowSuccessCallback2 implements c_2 {
    final MinePresenter presenter;

    ShowSuccessCallback2(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        showSuccess((BaseResponse) o);
    }

    public void showSuccess(BaseResponse baseResponse) {
        presenter.phoneView.onSuccess();
    }
}
