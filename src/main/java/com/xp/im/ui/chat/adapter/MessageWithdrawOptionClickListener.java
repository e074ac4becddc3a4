/*
 * Maps a tapped index in the message long-press menu to an adapter action. Index 0 always deletes.
 * With the withdraw menu, 1 withdraws and 2 enters select mode at this row; with the plain menu, 1
 * enters select mode and 2 does nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;

class MessageWithdrawOptionClickListener implements DialogInterface.OnClickListener {
    final MessageWithdrawLongClickListener parent;
    /**
     * Set by the long-click listener to record which of the two menus was shown.
     */
    final boolean withdrawable;

    MessageWithdrawOptionClickListener(MessageWithdrawLongClickListener p, boolean canWithdraw) {
        this.parent = p;
        this.withdrawable = canWithdraw;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.parent.chatAdapter.deleteRecord(this.parent.record, this.parent.position);
                break;
            case 1:
                if (this.withdrawable) {
                    this.parent.chatAdapter.withdrawRecord(this.parent.record);
                } else {
                    this.parent.chatAdapter.enterSelectMode(this.parent.position, this.parent.record);
                }
                break;
            case 2:
                if (this.withdrawable) {
                    this.parent.chatAdapter.enterSelectMode(this.parent.position, this.parent.record);
                }
                break;
            default:
                break;
        }
    }
}
