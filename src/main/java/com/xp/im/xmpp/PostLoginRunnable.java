/*
 * Runnable that posts two events on the default EventBus each time it runs: code 120 followed by
 * code 144.
 */
package com.xp.im.xmpp;

import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

class PostLoginRunnable implements Runnable {
    final XmppManager.RosterLoader listener;

    PostLoginRunnable(XmppManager.RosterLoader listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new EventCommon(120));
        EventBus.getDefault().post(new EventCommon(144));
    }
}
