/*
 * Forwards a tap on a red-packet row to the adapter's listener, with that row's item. Nothing
 * happens when no listener is set or when isFastClick reports the tap as repeated.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.bean.GameRedBean;
import com.xp.im.utils.CommonUtils;

class RedPacketItemClickListener implements View.OnClickListener {
    final RedPacketAdapter adapter;
    final GameRedBean.RedDetailBean redPacket;

    RedPacketItemClickListener(RedPacketAdapter adapter1, GameRedBean.RedDetailBean redPacket1) {
        adapter = adapter1;
        redPacket = redPacket1;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            if (adapter.listener != null) {
                adapter.listener.onRedPacketSelect(redPacket);
            }
        }
    }
}
