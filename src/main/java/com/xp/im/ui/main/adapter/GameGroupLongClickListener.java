/*
 * Shows the long-press menu for game-group chat rows, using the fixed game-group item array.
 * GameGroupMenuListener handles any choice through this object's adapter, row and position.
 * Returning true consumes the press.
 */
package com.xp.im.ui.main.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.ChatItemDb;

class GameGroupLongClickListener implements View.OnLongClickListener {
    final ChatTabAdapter adapter;
    final ChatItemDb chatItem;
    final int position;

    GameGroupLongClickListener(ChatTabAdapter adapter1, ChatItemDb chatItem1, int position1) {
        adapter = adapter1;
        chatItem = chatItem1;
        position = position1;
    }

    @Override
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context2)
                .setItems(adapter.context2.getResources().getStringArray(R.array.chat_tab_long_click_item_game_group), new GameGroupMenuListener(this))
                .create().show();
        return true;
    }
}
