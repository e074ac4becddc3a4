/*
 * Success action that only casts the emitted item to BaseResponse; any other type throws
 * ClassCastException, and nothing else happens.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class NoopCallback implements Action1 {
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
