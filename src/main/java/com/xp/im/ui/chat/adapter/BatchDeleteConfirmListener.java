package com.xp.im.ui.chat.adapter;

import android.content.DialogInterface;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes all selected messages, then posts an event so listeners can react.
 */
class BatchDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ChatAdapter chatAdapter;

    BatchDeleteConfirmListener(ChatAdapter adapter) {
        this.chatAdapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Repeated quick taps are ignored, so one confirmation triggers one batch.
        if (!CommonUtils.isFastClick()) {
            // selectedRecords and selectedPositions are parallel lists of equal length. Each
            // record's row is looked up when it is deleted: every deletion shifts the later rows.
            for (int i = 0; i < this.chatAdapter.selectedPositions.size(); i++) {
                this.chatAdapter.deleteRecord(
                    this.chatAdapter.selectedRecords.get(i),
                    this.chatAdapter.records.indexOf(this.chatAdapter.selectedRecords.get(i)));
            }
            EventBus.getDefault().post(new EventCommon(149));
        }
    }
}
