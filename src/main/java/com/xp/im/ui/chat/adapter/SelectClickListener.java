/*
 * Row tap handler that matters only in select mode. There it passes the record, its position and
 * its checkbox to adapter.toggleSelection; outside select mode the tap does nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;

/**
 * 条目点击
 */

class SelectClickListener implements View.OnClickListener {
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;
    final ChatAdapter adapter;

    SelectClickListener(ChatAdapter adapter, ChatRecordDb record, int position, AppCompatCheckBox checkBox) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // 多选模式下切换选中状态
        if (adapter.selectMode) {
            adapter.toggleSelection(record, position, checkBox);
        }
    }
}
