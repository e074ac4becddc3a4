/*
 * Deletes the long-pressed game-group chat whichever menu entry was picked, since the index is not
 * read.
 */
package com.xp.im.ui.main.adapter;

import android.content.DialogInterface;

class GameGroupMenuListener implements DialogInterface.OnClickListener {
    final GameGroupLongClickListener holder;

    GameGroupMenuListener(GameGroupLongClickListener holder1) {
        holder = holder1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.removeChat(holder.chatItem, holder.position);
    }
}
