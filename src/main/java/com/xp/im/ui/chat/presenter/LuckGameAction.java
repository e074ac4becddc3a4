/*
 * RxJava callback that routes a received BeanIsCreateLuckGame to the presenter view matching the
 * view type captured at construction.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseView;
import com.xp.im.model.bean.BeanIsCreateLuckGame;

import rx.functions.Action1;

class LuckGameAction implements Action1<BeanIsCreateLuckGame> {
    final ChatPresenter presenter;
    final BaseView view;

    LuckGameAction(ChatPresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void call(BeanIsCreateLuckGame data) {
        handleLuckGame(data);
    }

    public void handleLuckGame(BeanIsCreateLuckGame data) {
        // ChatResultView is checked first, so a view implementing both interfaces gets only
        // onLuckCreated; any other view type gets nothing.
        if (view instanceof ChatContract.ChatResultView) {
            presenter.resultView.onLuckCreated(data);
        } else if (view instanceof ChatContract.LuckGameView) {
            presenter.luckGameView.showCreateState(data);
        }
    }
}
