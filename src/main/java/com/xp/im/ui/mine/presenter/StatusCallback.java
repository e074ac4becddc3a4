/*
 * Reads the status of an emitted StatusBean and passes it directly to regionView.setDetailEnabled;
 * a null bean throws before the view is called.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.StatusBean;

import rx.functions.Action1;

class StatusCallback implements Action1 {
    final MinePresenter presenter;

    StatusCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onStatus((StatusBean) o);
    }

    public void onStatus(StatusBean result) {
        presenter.regionView.setDetailEnabled(result.getStatus());
    }
}
