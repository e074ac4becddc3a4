/*
 * Forwards a tap on a room tile to the adapter's room listener, with that tile's room data.
 * Nothing happens when no listener is set or when isFastClick reports a repeated tap.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.utils.CommonUtils;

class MainGameNewClickListener implements View.OnClickListener {
    final MainGameNewAdapter adapter;
    final BeanMainGameNew room;

    MainGameNewClickListener(MainGameNewAdapter adapter1, BeanMainGameNew room1) {
        adapter = adapter1;
        room = room1;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            if (adapter.listener != null) {
                adapter.listener.onRoomClick(room);
            }
        }
    }
}
