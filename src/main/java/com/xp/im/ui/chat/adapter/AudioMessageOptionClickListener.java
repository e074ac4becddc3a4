/*
 * Handles a tap in the audio message's long-press dialog: index 0 deletes the parent's record at
 * its stored row through the adapter, and any other index does nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;

class AudioMessageOptionClickListener implements DialogInterface.OnClickListener {
    final AudioMessageLongClickListener parent;

    AudioMessageOptionClickListener(AudioMessageLongClickListener p) {
        this.parent = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                this.parent.chatAdapter.deleteRecord(this.parent.record, this.parent.position);
                break;
        }
    }
}
