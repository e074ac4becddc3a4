/*
 * Unwraps the PackListBean emitted by a request and hands its getResult() contents to
 * packListView; a null bean throws before the view is touched.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.PackListBean;

import rx.functions.Action1;

class PackListCallback implements Action1 {
    final MinePresenter presenter;

    PackListCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        onPackList((PackListBean) o);
    }

    public void onPackList(PackListBean result) {
        presenter.packListView.showPackList(result.getResult());
    }
}
