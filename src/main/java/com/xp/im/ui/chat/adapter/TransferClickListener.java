/*
 * Click handler for a transfer record. In selection mode it toggles the record through the
 * adapter, using its position and checkbox. Otherwise it opens TransferDetailActivity for the
 * record's transfer number.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.main.activity.TransferDetailActivity;

class TransferClickListener implements View.OnClickListener {
  final ChatAdapter adapter;
  final ChatRecordDb record;
  final int position;
  final AppCompatCheckBox checkBox;

  TransferClickListener(ChatAdapter adapter, ChatRecordDb record, int position, AppCompatCheckBox checkBox) {
    this.adapter = adapter;
    this.record = record;
    this.position = position;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {
    //多选模式
    if (adapter.selectMode) {
      adapter.toggleSelection(record, position, checkBox);
    } else {
      //详情
      TransferDetailActivity.start(adapter.context, record.getTraNum());
    }
  }
}
