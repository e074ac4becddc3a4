package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.StatusBean;

import e.d.c_2;

class StatusCallback implements c_2 {
    final MinePresenter presenter;

    StatusCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onStatus((StatusBean) o);
    }

    public void onStatus(StatusBean result) {
        presenter.regionView.setStatus(result.getStatus());
    }
}
