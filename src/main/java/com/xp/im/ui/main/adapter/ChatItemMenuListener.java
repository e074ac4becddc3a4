/*
 * Acts on the choice made in the chat-row long-press menu. Entry 0 toggles pinning, entry 1
 * deletes the chat, and any other index is only logged.
 */
package com.xp.im.ui.main.adapter;

import android.content.DialogInterface;

import com.xp.im.utils.LogUtils;

class ChatItemMenuListener implements DialogInterface.OnClickListener {
    final ChatItemLongClickListener holder;

    ChatItemMenuListener(ChatItemLongClickListener holder1) {
        holder = holder1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // isTop is the pin state captured when the menu was built. setChatTop therefore
                // cancels the pin if the row was pinned and pins it otherwise.
                holder.adapter.setChatTop(holder.isTop, holder.chatItem.getToJid());
                break;

            case 1:
                holder.adapter.removeChat(holder.chatItem, holder.position);
                break;

            default:
                LogUtils.logError("ChatTabAdapter setOnLongClick error 错误的索引: " + which);
                break;
        }
    }
}
