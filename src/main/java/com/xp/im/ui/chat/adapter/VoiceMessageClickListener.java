/*
 * Plays or stops a voice message on tap, or toggles its selection in select mode. The adapter's
 * voiceAnimation and lastPosition track the playing row. A tap while the animation runs calls
 * stopVoicePlayback and AudioPlayer.stop, then plays this row only if a different row was playing.
 * Each playback registers a completion listener that calls stopVoicePlayback for this row.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.chat.voice.AudioPlayer;
import com.xp.im.utils.LogUtils;

class VoiceMessageClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;
    final View view;
    final boolean isLeft;

    VoiceMessageClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos,
                              AppCompatCheckBox cb, View v, boolean left) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
        this.checkBox = cb;
        this.view = v;
        this.isLeft = left;
    }

    @Override
    public void onClick(View v) {
        if (this.chatAdapter.selectMode) {
            chatAdapter.toggleSelection(record, position, checkBox);
        } else {
            // With no animation yet, as before the first playback, this row simply starts.
            if (this.chatAdapter.voiceAnimation != null) {
                if (this.chatAdapter.voiceAnimation.isRunning()) {
                    // Stop the current playback; start the new one only if another item was tapped
                    this.chatAdapter.stopVoicePlayback(this.view, this.isLeft);
                    AudioPlayer.stop();
                    // For example, while row 4 plays, tapping row 4 only stops it, and tapping row
                    // 6 stops row 4 and plays row 6.
                    if (this.chatAdapter.lastPosition != this.position) {
                        this.chatAdapter.startVoicePlayback(this.view, this.position, this.isLeft);
                        LogUtils.logDebug("-------->语音播放: " + this.record.getAudioLocalPath());
                        AudioPlayer.play(this.chatAdapter.context, this.record.getAudioLocalPath(), new VoiceSwitchCompletionListener(this));
                    }
                } else {
                    this.chatAdapter.startVoicePlayback(this.view, this.position, this.isLeft);
                    LogUtils.logDebug("-------->语音播放: " + this.record.getAudioLocalPath());
                    AudioPlayer.play(this.chatAdapter.context, this.record.getAudioLocalPath(), new VoiceRestartCompletionListener(this));
                }
            } else {
                this.chatAdapter.startVoicePlayback(this.view, this.position, this.isLeft);
                AudioPlayer.play(this.chatAdapter.context, this.record.getAudioLocalPath(), new VoiceStartCompletionListener(this));
            }
            // lastPosition is updated on every tap outside select mode, including a tap that only
            // stopped playback.
            this.chatAdapter.lastPosition = this.position;
        }
    }
}
