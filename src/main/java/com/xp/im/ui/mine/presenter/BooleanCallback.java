/*
 * Forwards a loaded Boolean to passwordCheckView.onLogoutChecked. A null value would fail there,
 * because the Boolean is unboxed to boolean.
 */
package com.xp.im.ui.mine.presenter;

import rx.functions.Action1;

class BooleanCallback implements Action1 {
    final MinePresenter presenter;

    BooleanCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onLoaded((Boolean) data);
    }

    public void onLoaded(Boolean value) {
        presenter.passwordCheckView.onLogoutChecked(value);
    }
}
