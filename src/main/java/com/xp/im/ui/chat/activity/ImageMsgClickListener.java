/*
 * On click, opens the shared image viewer on the single local file of one chat record, starting at
 * index 0 of a one-item list.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.common.ImagesShowActivity;

import java.util.ArrayList;

class ImageMsgClickListener implements View.OnClickListener {
    final SendMsgFriendActivity activity;
    final ChatRecordDb db;

    ImageMsgClickListener(SendMsgFriendActivity activity, ChatRecordDb db) {
        this.activity = activity;
        this.db = db;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> files = new ArrayList<>();
        files.add(db.getFilePath());
        // The list holds only this record's file path, so the viewer cannot page to other images.
        ImagesShowActivity.startWithPaths(activity.mContext, files, 0);
    }
}
