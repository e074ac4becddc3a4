/*
 * Receives a pack list response and passes its result list to the presenter's yueListView. The
 * view gets whatever getResult returns, with no null or empty check.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.PackListBean;

import rx.functions.Action1;

class PackListOneCallback implements Action1 {
    final MinePresenter presenter;

    PackListOneCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onLoaded((PackListBean) data);
    }

    public void onLoaded(PackListBean bean) {
        presenter.yueListView.showPackList(bean.getResult());
    }
}
