/*
 * Handles the red-rain check from MainPresenterImpl.checkRedRain2 by posting the whole reply on
 * the default EventBus, tagged check_red_rain_done. Whatever subscribes to that event decides what
 * to do with it.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventRedRain;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class RedRainCheckCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onRedRainChecked(response);
    }

    final MainPresenterImpl presenter;

    RedRainCheckCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onRedRainChecked(BaseResponse baseResponse) {
        EventBus.getDefault().post(new EventRedRain("check_red_rain_done", baseResponse));
    }
}
