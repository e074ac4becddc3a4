/*
 * Opens RedPackDetailActivity for the tapped record's red envelope id. TextUtils.isEmpty treats
 * null and "" alike, so a record with either does nothing on tap.
 */
package com.xp.im.ui.chat.adapter;

import android.text.TextUtils;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;

class RedPackClickListener implements View.OnClickListener {
  final ChatAdapter adapter;
  final ChatRecordDb record;

  RedPackClickListener(ChatAdapter adapter, ChatRecordDb record) {
    this.adapter = adapter;
    this.record = record;
  }

  @Override
  public void onClick(View v) {
    if (!TextUtils.isEmpty(record.getRedEnveId())) {
      RedPackDetailActivity.start(adapter.context, record.getRedEnveId());
    }
  }
}
