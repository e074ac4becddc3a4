/*
 * On a clear-cache response, tells the presenter's orderDeleteView the deletion succeeded; the
 * response is cast to BaseResponse but its content is ignored.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ClearCacheCallback implements Action1 {
    final MinePresenter presenter;

    ClearCacheCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onClearCache((BaseResponse) o);
    }

    public void onClearCache(BaseResponse response) {
        presenter.orderDeleteView.onDeleteSuccess();
    }
}
