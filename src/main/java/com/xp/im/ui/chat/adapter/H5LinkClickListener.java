/*
 * Click handler for a link message. In select mode it toggles the message's selection through the
 * adapter; otherwise it opens url in ShowH5Activity using the adapter's context.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.common.ShowH5Activity;

/**
 * H5链接点击
 */

class H5LinkClickListener implements View.OnClickListener {
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;
    final String url;

    final ChatAdapter adapter;

    H5LinkClickListener(ChatAdapter adapter, ChatRecordDb record, int position, AppCompatCheckBox checkBox, String url) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
        this.checkBox = checkBox;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectMode) {
            adapter.toggleSelection(record, position, checkBox);
            // Returning here stops a selection tap from also opening the page.
            return;
        }
        ShowH5Activity.startWithType(adapter.context, url);
    }
}
