/*
 * Receives a MainBalanceBean and posts it on the default EventBus inside an EventCommon with code
 * 142, so subscribers to that event get the response object as it arrived.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.MainBalanceBean;
import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class BalanceSubscriber implements Action1<MainBalanceBean> {

    final MainPresenterImpl presenter;

    BalanceSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(MainBalanceBean response) {
        postBalanceEvent(response);
    }

    public void postBalanceEvent(MainBalanceBean response) {
        EventBus.getDefault().post(new EventCommon(142, response));
    }
}
