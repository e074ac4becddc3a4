/*
 * Forwards a tap on a red-packet image tile to the adapter's select listener, with that tile's
 * item. Nothing happens when no listener is set or when isFastClick reports the tap as repeated.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.bean.GameRedBean;
import com.xp.im.utils.CommonUtils;

class RedPacketImageClickListener implements View.OnClickListener {
    final RedPacketImageAdapter adapter;
    final GameRedBean.RedDetailBean redPacket;

    RedPacketImageClickListener(RedPacketImageAdapter adapter1, GameRedBean.RedDetailBean redPacket1) {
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
