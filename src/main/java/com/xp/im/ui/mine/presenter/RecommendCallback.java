/*
 * Passes the whole recommendation list bean to the presenter's recommendView once loaded, without
 * checking its contents or any result code.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.RecommendListBean;

import rx.functions.Action1;

class RecommendCallback implements Action1 {
    final MinePresenter presenter;

    RecommendCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onLoaded((RecommendListBean) data);
    }

    public void onLoaded(RecommendListBean resultBean) {
        presenter.recommendView.showRecommendList(resultBean);
    }
}
