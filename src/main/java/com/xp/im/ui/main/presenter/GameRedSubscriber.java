package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.GameRedBean;

import reactive.functions.ResponseCallback;

class GameRedSubscriber implements ResponseCallback<GameRedBean> {

    final MainPresenterImpl presenter;

    GameRedSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GameRedBean response) {
        handleGameRed(response);
    }

    /**
     * Takes no action, so any result, including null, is dropped without effect.
     */
    public void handleGameRed(GameRedBean response) {

    }
}
