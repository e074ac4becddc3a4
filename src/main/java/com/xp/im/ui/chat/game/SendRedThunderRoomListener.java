/*
 * Receives the room details. When both the red packet amount and the total are present, it copies
 * them and the multiple into the activity, then calls initViews so the screen is built from those
 * values.
 */
package com.xp.im.ui.chat.game;

import android.text.TextUtils;

import com.xp.im.model.bean.GroupDetailBean;

class SendRedThunderRoomListener implements rx.functions.Action1 {
    final SendRedThunderActivity activity;

    SendRedThunderRoomListener(SendRedThunderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(Object obj) {

        applyRoomDetail((GroupDetailBean) obj);

    }
    public void applyRoomDetail(GroupDetailBean result) {
        // If either string is empty, nothing is copied and initViews is not called, so the
        // activity keeps its earlier values.
        if (TextUtils.isEmpty(result.getRoom().getRedPackAmount()) || TextUtils.isEmpty(result.getRoom().getRedPackTotle())) {
            return;
        }

        activity.redPackAmount = result.getRoom().getRedPackAmount();
        activity.redPackTotal = result.getRoom().getRedPackTotle();
        activity.gameMulti = result.getRoom().getMultiple();

        activity.initViews();
    }
}
