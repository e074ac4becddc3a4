/*
 * Long-press handler for a voice record that picks one of four menus and shows it in a dialog
 * routed to VoiceRecordMenuListener. The choice rests on two flags: whether the record can be
 * withdrawn, and whether AudioPlayer is in receiver mode.
 */
package com.xp.im.ui.chat.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.chat.voice.AudioPlayer;

class VoiceRecordLongClickListener implements View.OnLongClickListener {
  final ChatAdapter adapter;
  final ChatRecordDb record;
  final int position;

  VoiceRecordLongClickListener(ChatAdapter adapter, ChatRecordDb record, int position) {
    this.adapter = adapter;
    this.record = record;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    //多选
    if (adapter.selectMode) {
      // While selecting, returns false so the press is not consumed and no menu opens.
      return false;
    }
    String[] menuItems = null;
    boolean withdrawable = false;
    // A record can be withdrawn only if it is type 0, has a non-empty msgId and has
    // getTimeFromSendToNow() under 3. This is the same test the text and image record menu uses.
    if (0 == record.getType() && record.getTimeFromSendToNow() < 3 && !TextUtils.isEmpty(record.getMsgId())) {
      withdrawable = true;
      //是否扬声器
      if (AudioPlayer.receiverMode) {
        menuItems = adapter.context.getResources().getStringArray(R.array.chat_adapter_voice_on_long_click_item_speaker_withdraw);
      } else {
        menuItems = adapter.context.getResources().getStringArray(R.array.chat_adapter_voice_on_long_click_item_withdraw);
      }
    } else {
      if (AudioPlayer.receiverMode) {
        menuItems = adapter.context.getResources().getStringArray(R.array.chat_adapter_voice_on_long_click_item_speaker);
      } else {
        menuItems = adapter.context.getResources().getStringArray(R.array.chat_adapter_voice_on_long_click_item);
      }
    }
    new AlertDialog.Builder(adapter.context).setItems(menuItems, new VoiceRecordMenuListener(this, withdrawable)).create().show();
    return true;
  }
}
