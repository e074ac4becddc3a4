/*
 * RxJava callback that routes a received SendThunderManyBean to thunderResultView or packView,
 * depending on the view type captured at construction.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseView;
import com.xp.im.model.bean.SendThunderManyBean;

import rx.functions.Action1;

class ThunderBeanAction implements Action1<SendThunderManyBean> {
    final ChatPresenter presenter;
    final BaseView view;

    ThunderBeanAction(ChatPresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void call(SendThunderManyBean data) {
        handleThunderBean(data);
    }

    public void handleThunderBean(SendThunderManyBean data) {
        // ThunderSendResultView is checked before ThunderSendView, so a view implementing both
        // gets only showSendSuccess; any other view gets nothing.
        if (view instanceof ChatContract.ThunderSendResultView) {
            presenter.thunderResultView.showSendSuccess(data);
        } else if (view instanceof ChatContract.ThunderSendView) {
            presenter.packView.showSent(data);
        }
    }
}
