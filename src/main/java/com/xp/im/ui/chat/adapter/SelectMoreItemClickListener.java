/*
 * Posts an EventCommon with code 147 and the clicked row's position on the default EventBus,
 * leaving the handling to whatever subscribes to that event.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

class SelectMoreItemClickListener implements View.OnClickListener {
    final SendFriendSelectMoreAdapter adapter;

    final int position;

    SelectMoreItemClickListener(SendFriendSelectMoreAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventCommon(147, position));
    }
}
