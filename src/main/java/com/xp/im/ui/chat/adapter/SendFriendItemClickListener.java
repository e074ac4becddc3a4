/*
 * Passes the bound SendFriendBean to the adapter's onItemClickListener, read at click time so a
 * listener set after binding still receives it; without one the click does nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import com.xp.im.model.bean.SendFriendBean;

class SendFriendItemClickListener implements View.OnClickListener {
    final SendFriendAdapter adapter;

    final SendFriendBean bean;

    SendFriendItemClickListener(SendFriendAdapter adapter, SendFriendBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(bean);
        }
    }
}
