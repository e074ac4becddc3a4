package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ClearCacheCallback implements c_2 {
    final MinePresenter presenter;

    ClearCacheCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onClearCache((BaseResponse) o);
    }

    public void onClearCache(BaseResponse response) {
        presenter.orderDeleteView.onDeleteDone();
    }
}
