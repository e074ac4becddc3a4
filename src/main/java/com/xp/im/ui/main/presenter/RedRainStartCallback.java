/*
 * Decides whether the red-rain animation starts after MainPresenterImpl.checkRedRainAndAnimate. On
 * code 0 it turns the reply data into an id string. It posts start_anim on EventBus only when that
 * id differs from the one stored for this user.
 */
package com.xp.im.ui.main.presenter;

import android.text.TextUtils;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventRedRain;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class RedRainStartCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse response) {
        onRedRainStatus(response);
    }

    final MainPresenterImpl presenter;

    RedRainStartCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onRedRainStatus(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            String redId = String.valueOf(baseResponse.getData());
            if (TextUtils.isEmpty(redId)) {
                return;
            }
            // A numeric id may arrive as a decimal, so 123.0 is cut to "123" before the
            // comparison.
            if (redId.contains(".")) {
                redId = redId.split("\\.")[0];
            }
            // The stored id is keyed by the user id followed by RedRainId. A missing entry reads
            // as empty, so any non-empty id starts the animation.
            String recordId = SharedPrefUtils.getStringWithDefault(presenter.context, presenter.userId + "RedRainId", "");
            if (!redId.equals(recordId)) {
                EventBus.getDefault().post(new EventRedRain("start_anim"));
            }
        }

    }
}
