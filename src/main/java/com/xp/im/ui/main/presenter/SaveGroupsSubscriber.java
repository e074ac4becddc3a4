/*
 * Final step after MainPresenterImpl.loadJoinedGroups, reached through the JoinedGroupsCallback
 * that created it. Once the model finishes saving the groups, it tells the main view to refresh
 * and posts two EventBus events.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class SaveGroupsSubscriber extends Subscriber<String> {

    @Override
    public void onNext(String result) {
        onGroupsSaved(result);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A failed save is only logged; the view is not refreshed and no event is posted.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("MainPresenter getJoinedGroups error: " + e);
    }

    final JoinedGroupsCallback callback;

    SaveGroupsSubscriber(JoinedGroupsCallback callback) {
        this.callback = callback;
    }

    public void onGroupsSaved(String result) {
        callback.presenter.mainView.onGroupsChanged();
        EventBus.getDefault().post(new EventCommon(120));
        EventBus.getDefault().post(new EventCommon(112));
    }
}
