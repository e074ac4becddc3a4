/*
 * Accepts a GameRedBean and does nothing with it: call forwards to handleGameRed, whose body is
 * empty.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.GameRedBean;

import rx.functions.Action1;

class GameRedSubscriber implements Action1<GameRedBean> {

    final MainPresenterImpl presenter;

    GameRedSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GameRedBean response) {
        handleGameRed(response);
    }

    public void handleGameRed(GameRedBean response) {

    }
}
