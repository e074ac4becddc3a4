/*
 * Shows the long-press menu for an ordinary chat row. The entries come from the string array
 * resource the adapter picked for the row's pin state. ChatItemMenuListener handles the choice and
 * reads this object's fields.
 */
package com.xp.im.ui.main.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.xp.im.model.db.ChatItemDb;

class ChatItemLongClickListener implements View.OnLongClickListener {
    final ChatTabAdapter adapter;
    final int clickItemsArrRes;
    final boolean isTop;
    final ChatItemDb chatItem;
    final int position;

    ChatItemLongClickListener(ChatTabAdapter adapter1, int clickItemsArrRes1, boolean isTop1, ChatItemDb chatItem1, int position1) {
        adapter = adapter1;
        clickItemsArrRes = clickItemsArrRes1;
        isTop = isTop1;
        chatItem = chatItem1;
        position = position1;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context2)
                .setItems(adapter.context2.getResources().getStringArray(clickItemsArrRes), new ChatItemMenuListener(this))
                .create().show();
        // Returning true consumes the long press, so the row's normal click listener is not also
        // run.
        return true;
    }
}
