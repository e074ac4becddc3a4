package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ShowFailureCallback implements c_2 {
    final MinePresenter presenter;

    ShowFailureCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        showFailure((BaseResponse) o);
    }

    public void showFailure(BaseResponse baseResponse) {
        presenter.phoneView.onFailure();
    }
}
