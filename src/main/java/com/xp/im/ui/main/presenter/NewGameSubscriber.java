/*
 * Passes a received list of new games unchanged to the presenter's gameView through showNewGames,
 * which must deal with null or empty lists itself; gameView must be set before call runs.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.BeanMainGameNew;

import java.util.List;

import rx.functions.Action1;

class NewGameSubscriber implements Action1<List<BeanMainGameNew>> {

    final MainPresenterImpl presenter;

    NewGameSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<BeanMainGameNew> value) {
        showNewGames(value);
    }

    public void showNewGames(List<BeanMainGameNew> value) {
        presenter.gameView.showNewGames(value);
    }

}
