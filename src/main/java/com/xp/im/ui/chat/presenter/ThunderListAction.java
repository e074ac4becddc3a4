/*
 * RxJava callback that routes a received list of ThunderManyBean to one of five presenter views,
 * chosen by the view type captured at construction.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseView;
import com.xp.im.model.bean.ThunderManyBean;

import java.util.List;

import rx.functions.Action1;

class ThunderListAction implements Action1<List<ThunderManyBean>> {
    final ChatPresenter presenter;
    final BaseView view;

    ThunderListAction(ChatPresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void call(List<ThunderManyBean> data) {
        handleThunderList(data);
    }

    public void handleThunderList(List<ThunderManyBean> data) {
        // Checks run in order and stop at the first match, so a view implementing several of these
        // interfaces is served only by the earliest one. ThunderRecordView data goes to
        // cowGameView.showRecords rather than a thunder view, and a view matching none of the five
        // gets nothing.
        if (view instanceof ChatContract.ThunderListLoadView) {
            presenter.thunderGameView.showThunderItems(data);
        } else if (view instanceof ChatContract.ThunderRecordView) {
            presenter.cowGameView.showRecords(data);
        } else if (view instanceof ChatContract.ThunderListView) {
            presenter.caiGameView.showThunderItems(data);
        } else if (view instanceof ChatContract.ThunderSendView) {
            presenter.packView.showThunderList(data);
        } else if (view instanceof ChatContract.GroupDetailView) {
            presenter.huNanGameView.showThunderItems(data);
        }
    }
}
