package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class NoopCallback implements c_2 {
    final MinePresenter presenter;

    NoopCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onNoop((BaseResponse) o);
    }

    public void onNoop(BaseResponse response) {
    }
}
