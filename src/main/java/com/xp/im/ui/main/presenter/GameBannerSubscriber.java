package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.BeanMainGameBanner;

import java.util.List;

import rx.functions.Action1;

class GameBannerSubscriber implements Action1<List<BeanMainGameBanner>> {

    final MainPresenterImpl presenter;

    GameBannerSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<BeanMainGameBanner> value) {
        showGameBanners(value);
    }

    public void showGameBanners(List<BeanMainGameBanner> value) {
        // Passes the list unchanged to the game view, so handling of null or empty input is left
        // to showGameBanners.
        presenter.gameView.showGameBanners(value);
    }


}
