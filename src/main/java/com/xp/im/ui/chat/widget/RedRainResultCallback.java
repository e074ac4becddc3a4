/*
 * Receives the grab response and rebroadcasts it on the default EventBus as an EventRedRain tagged
 * "grep_red_rain_done", carrying the dialog's packet id, for whichever subscriber handles it.
 */
package com.xp.im.ui.chat.widget;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventRedRain;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class RedRainResultCallback implements Action1 {
    private final RedEnvelopeRobHandler handler;

    RedRainResultCallback(RedEnvelopeRobHandler handler) {
        this.handler = handler;
    }

    @Override
    public void call(Object o) {
        postRedRainEvent((BaseResponse) o);
    }

    public void postRedRainEvent(BaseResponse response) {
        EventBus.getDefault().post(new EventRedRain("grep_red_rain_done", handler.dialog.redId, response));
    }
}
